/*
 * Adapts any AbstractGeom2D to KxFigure2D by holding it together with its own display-type bit
 * mask, which starts at zero.
 */
package fenbetro.figure;

import com.kt.util.tree.ObjectFolder;

import fenbetro.KxModuleUtil;

import model2d.AbstractGeom2D;

import proto.graphics2d.GeomNodeName;

/**
 * 包装几何对象。
 */
public class KxWrapFigure implements KxFigure2D {
    private AbstractGeom2D geom;
    private int figureType;

    public KxWrapFigure(AbstractGeom2D geom) {
        this.figureType = 0;
        this.geom = geom;
    }

    @Override
    public void add(KxFigureType type) {
        this.figureType |= type.getValue();
    }

    @Override
    public AbstractGeom2D getGeom() {
        return this.geom;
    }

    @Override
    public boolean hasType(KxFigureType type) {
        // Delegates to the enum, which needs all of the type's bits in the mask.
        return type.hasType(this.figureType);
    }

    @Override
    public void initFigureTypes() {
        this.figureType = 0;
    }

    @Override
    public void load(ObjectFolder storage) {
    }

    @Override
    public void save(ObjectFolder storage) {
        // A null geometry is skipped, so only the figureType entry gets written.
        if ((this.geom != null)) {
            this.geom.save(storage);
        }
        // The mask goes into the same node after the geometry data.
        KxModuleUtil.addInt(storage, GeomNodeName.figureType, this.figureType);
    }
}
