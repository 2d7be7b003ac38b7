package fenbetro.drawing;

import fenbetro.KxModelSet;

import proto.graphics2d.Scene2D;

/**
 * Abstract base class for 2D drawing.
 *
 */
public abstract class KxDrawing2D {

    /**
     * Draw the Drawing2D Object using specific parameters.
     */
    public abstract Scene2D draw(KxModelSet model, double sx, double sy, double scale, KxDimensionAdapter adapter);
}
