package fenbetro.drawing.table;

import com.kt.util.tree.ObjectFolder;

import java.awt.Color;
import java.awt.Font;

import fenbetro.KxBaseModule;
import fenbetro.KxFigureNodeName;
import fenbetro.KxNodeName2;

/**
 * format of cell.
 *
 */
public class KxCellFormat extends KxBaseModule {

    /**
     * Alignment of cell: specify align method.
     * A null value passed to the setter is ignored.
     */
    private KxAlignment alignment = KxAlignment.LEFT;
    /**
     * family name of font(ex: MS ゴシック)
     */
    public String fontFamily = "ＭＳ ゴシック";
    /**
     * size of font(ex 3.0)
     */
    public float fontSize = 3;
    /**
     * font style of font constant(ex: Font.PLAIN)
     */
    public int fontStyle = Font.PLAIN;
    /**
     * Color of cell
     */
    public Color color = null;

    public KxAlignment getAlignment() {
        return alignment;
    }
    
    public void setAlignment(KxAlignment align) {
        if (align == null) {
            return;
        }
        this.alignment = align;
    }

    @Override
    public void load(ObjectFolder folder) {
        //read alignment name
        alignment=KxAlignment.valueOf(getString(folder, KxNodeName2.ALIGN));
        fontFamily=getString(folder, KxFigureNodeName.fontFamily);
        fontSize=getFloat(folder, KxFigureNodeName.fontSize);
        fontStyle=getInt(folder, KxFigureNodeName.fontStyle);
        //read color if present
        if(folder.getNode(KxFigureNodeName.color.name())!=null){
            int colInt=getInt(folder, KxFigureNodeName.color);
            color=new Color(colInt);
        }
    }

    @Override
    public void save(ObjectFolder folder) {
        addString(folder, KxNodeName2.ALIGN, alignment.name());
        addString(folder, KxFigureNodeName.fontFamily, fontFamily);
        addFloat(folder, KxFigureNodeName.fontSize, fontSize);
        addInt(folder, KxFigureNodeName.fontStyle, fontStyle);
        if(color!=null){
            addInt(folder, KxFigureNodeName.color, color.getRGB());
        }
    }
}
