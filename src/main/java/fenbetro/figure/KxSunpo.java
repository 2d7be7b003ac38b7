/*
 * Auxiliary line segment from (x1, y1) to (x2, y2) with a label text, font size, side flag and
 * optional colour, stored in a node under KxFigureNodeName keys. setPoints fills the ends; save
 * writes every field but writes the colour only when one is set, and load reads them back.
 */
package fenbetro.figure;

import com.kt.util.tree.ObjectFolder;

import java.awt.Color;

import fenbetro.KxBaseModule;
import fenbetro.KxFigureNodeName;

/**
 * 辅助直线。 <br>
 */
public class KxSunpo extends KxBaseModule {
    public float x1;
    public float y1;
    public float x2;
    public float y2;
    public float fontSize = 100f;
    public boolean leftSide = true;
    public String desc;
    /**
     * Null means no colour; then no color entry is saved.
     */
    public Color color = null;

    /**
     * 缺省构造
     */
    public KxSunpo() {
    }

    /**
     * 设置点的坐标。
     */
    public void setPoints(float x1, float y1, float x2, float y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public void save(ObjectFolder rootNode) {
        addFloat(rootNode, KxFigureNodeName.x1, this.x1);
        addFloat(rootNode, KxFigureNodeName.y1, this.y1);
        addFloat(rootNode, KxFigureNodeName.x2, this.x2);
        addFloat(rootNode, KxFigureNodeName.y2, this.y2);
        addFloat(rootNode, KxFigureNodeName.fontSize, this.fontSize);
        addBool(rootNode, KxFigureNodeName.left, this.leftSide);
        addString(rootNode, KxFigureNodeName.desc, this.desc);
        if ((this.color != null)) {
            // 保存颜色。
            addInt(rootNode, KxFigureNodeName.color, this.color.getRGB());
        }
    }

    @Override
    public void load(ObjectFolder rootNode) {
        // Cleared first so that a node without a colour entry does not keep the colour from an
        // earlier load.
        this.color = null;
        this.x1 = getFloat(rootNode, KxFigureNodeName.x1);
        this.y1 = getFloat(rootNode, KxFigureNodeName.y1);
        this.x2 = getFloat(rootNode, KxFigureNodeName.x2);
        this.y2 = getFloat(rootNode, KxFigureNodeName.y2);
        this.fontSize = getFloat(rootNode, KxFigureNodeName.fontSize);
        this.leftSide = getBool(rootNode, KxFigureNodeName.left, this.leftSide);
        this.desc = getString(rootNode, KxFigureNodeName.desc);
        if ((rootNode.getNode(KxFigureNodeName.color.name()) != null)) {
            // 加载颜色。
            int rgb = getInt(rootNode, KxFigureNodeName.color);
            // The second argument keeps alpha only when the top byte is not 255: 0x80FF0000 keeps
            // alpha 128, while 0xFFFF0000 gives an opaque colour.
            this.color = new Color(rgb, ((rgb >> 24) & 0xff) != 255);
        }
    }
}
