/*
 * Auxiliary point that reuses KxPoint's coordinates and storage unchanged.
 */
package fenbetro.figure;

/**
 * 辅助点。 <br>
 */
public class KxSunpoPoint extends KxPoint {
    public KxSunpoPoint() {
    }
}
