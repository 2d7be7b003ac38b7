package fenbetro.drawing.table;

import com.kt.util.tree.ObjectFolder;

import fenbetro.KxBaseModule;
import fenbetro.KxNodeName;
import fenbetro.KxNodeName2;

/**
 * Module to hold cell data.
 * This is data module: <code>KxCell</code> does not know
 * how to draw.
 *
 */
public class KxCell extends KxBaseModule {

    /**
     * Text of this cell.
     */
    public String text;
    /**
     * Format of cell. May be null.
     */
    public KxCellFormat format = null;

    @Override
    public void save(ObjectFolder folder) {
        if (text != null) {
            addString(folder, KxNodeName2.TEXT, text);
        }
        if (format != null) {
            saveChild(folder, format, KxNodeName.FORMAT);
        }
    }

    @Override
    public void load(ObjectFolder folder) {
        text = getString(folder, KxNodeName2.TEXT);
        format = (KxCellFormat) loadChild(folder, KxCellFormat.class, KxNodeName.FORMAT);
    }
}
