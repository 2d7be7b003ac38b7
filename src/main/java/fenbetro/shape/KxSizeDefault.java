/*
 * Adds nothing to KxDimension; only its type differs from the parent.
 */
package fenbetro.shape;

public class KxSizeDefault extends KxDimension {
}
