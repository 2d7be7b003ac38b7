package fenbetro.drawing;

/**
 * Provide interface to treat specific dimension.
 *
 */
public interface KxDimensionAdapter {

    public Object drawLocal(boolean raw, double sx, double sy, double ex, double ey, double range, String numString,
            String sh, String sh2, float lw, int col, boolean bwflg, boolean itflg);
}
