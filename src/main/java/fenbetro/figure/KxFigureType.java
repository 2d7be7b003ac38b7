/*
 * Single-bit display categories that figures combine into an int mask.
 */
package fenbetro.figure;

/**
 * 图形属性的分类。
 */
public enum KxFigureType {
    PREVIEW(1), OPTION(2);
    private int value;

    private KxFigureType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public boolean hasType(int validValue) {
        // Every bit of this flag must be in the mask; for example, 3 contains PREVIEW (1).
        if (((validValue & this.value) == this.value)) {
            return true;
        }
        return false;
    }
}
