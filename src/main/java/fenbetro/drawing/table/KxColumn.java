package fenbetro.drawing.table;

import com.kt.util.tree.ObjectFolder;

import fenbetro.KxBaseModule;
import fenbetro.KxNodeName;
import fenbetro.KxNodeName2;

/**
 * Data module of <code>Column</code> of drawing.
 * Column has a percentage and a CellFormat as format.
 *
 */
public class KxColumn extends KxBaseModule {

    /**
     * percentage value
     */
    public float percentage;
    /**
     * Format of column. May be null.
     */
    public KxCellFormat format = null;

    @Override
    public void save(ObjectFolder folder){
        addFloat(folder,KxNodeName2.PERCENTAGE,percentage);
        if(format!=null){
            saveChild(folder,format,KxNodeName.FORMAT);
        }
    }

    @Override
    public void load(ObjectFolder folder){
        format=(KxCellFormat)loadChild(folder,KxCellFormat.class,KxNodeName.FORMAT);
        percentage=getFloat(folder,KxNodeName2.PERCENTAGE);
    }

}
