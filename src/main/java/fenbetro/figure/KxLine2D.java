/*
 * Line geometry that carries a bit mask of KxFigureType display categories next to its inherited
 * line data. Bits accumulate through add until initFigureTypes resets the mask to zero, and
 * hasType reports whether any bit of a category is set.
 */
package fenbetro.figure;

import com.kt.util.tree.ObjectFolder;

import fenbetro.KxModuleUtil;

import model2d.AbstractGeom2D;
import model2d.SLine2D;

import proto.graphics2d.GeomNodeName;

/**
 * 实现带参数属性的直线。 <br>
 */
public class KxLine2D extends SLine2D implements KxFigure2D {
    /**
     * 图形的显示类型
     */
    private int figureType;

    @Override
    public void add(KxFigureType type) {
        this.figureType |= type.getValue();
    }

    @Override
    public boolean hasType(KxFigureType type) {
        if (((type.getValue() & this.figureType) != 0)) {
            return true;
        }
        return false;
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
    public void load(ObjectFolder rootNode) {
        super.load(rootNode);
        // Read after super.load from the same node, matching the order in which save writes.
        this.figureType = KxModuleUtil.getInt(rootNode, GeomNodeName.figureType);
    }

    @Override
    public void save(ObjectFolder rootNode) {
        super.save(rootNode);
        KxModuleUtil.addInt(rootNode, GeomNodeName.figureType, this.figureType);
    }
}
