/*
 * A plane point whose x and y floats are saved to and loaded from a storage node under the x and y
 * node names, with load overwriting both fields.
 */
package fenbetro.figure;

import com.kt.util.tree.ObjectFolder;

import fenbetro.KxBaseModule;
import fenbetro.KxModuleUtil;

import proto.graphics2d.GeomNodeName;

/**
 * 平面点坐标。
 */
public class KxPoint extends KxBaseModule {
    public float x;
    public float y;

    public KxPoint() {
    }

    /**
     * Sets both coordinates at once; no range is checked.
     */
    public void setXY(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public void save(ObjectFolder rootNode) {
        KxModuleUtil.addFloat(rootNode, GeomNodeName.x, this.x);
        KxModuleUtil.addFloat(rootNode, GeomNodeName.y, this.y);
    }

    @Override
    public void load(ObjectFolder rootNode) {
        this.x = KxModuleUtil.getFloat(rootNode, GeomNodeName.x);
        this.y = KxModuleUtil.getFloat(rootNode, GeomNodeName.y);
    }
}
