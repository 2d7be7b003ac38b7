/*
 * Circle geometry that also holds a bit mask of KxFigureType display categories: add sets bits,
 * initFigureTypes clears them and hasType tests them. load and save keep the mask in the same
 * storage node as the inherited circle data, after it.
 */
package fenbetro.figure;

import com.kt.util.tree.ObjectFolder;

import fenbetro.KxModuleUtil;

import model2d.AbstractGeom2D;
import model2d.SCircle2D;

import proto.graphics2d.GeomNodeName;

/**
 * 实现带参数属性的圆。
 */
public class KxCircle2D extends SCircle2D implements KxFigure2D {
    /**
     * 图形的显示类型
     */
    private int figureType;

    @Override
    public void add(KxFigureType type) {
        this.figureType |= type.getValue();
    }

    @Override
    public AbstractGeom2D getGeom() {
        return this;
    }

    @Override
    public void initFigureTypes() {
        this.figureType = 0;
    }

    @Override
    public boolean hasType(KxFigureType type) {
        // True when any bit overlaps; for example, mask 3 with OPTION (2) gives 2, so true.
        if (((type.getValue() & this.figureType) != 0)) {
            return true;
        }
        return false;
    }

    @Override
    public void load(ObjectFolder storage) {
        super.load(storage);
        this.figureType = KxModuleUtil.getInt(storage, GeomNodeName.figureType);
    }

    @Override
    public void save(ObjectFolder storage) {
        super.save(storage);
        KxModuleUtil.addInt(storage, GeomNodeName.figureType, this.figureType);
    }
}
