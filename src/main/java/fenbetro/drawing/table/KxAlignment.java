package fenbetro.drawing.table;

/**
 * An alignment of cell
 *
 */
public enum KxAlignment {

    CENTER,
    LEFT,
    RIGHT;
}
