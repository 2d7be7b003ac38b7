/*
 * Holds a table's bounds, total height, row limit, title row, default cell format, column formats
 * and detail rows, and persists them through an ObjectFolder. save writes the scalar fields and
 * child modules under fixed node names, and load reads the same names back, so a field added to
 * one method needs its counterpart in the other. Column and row children repeat under one name
 * each and are rebuilt one element at a time, in the order the folder returns them.
 */
package fenbetro.drawing.table;

import com.kt.util.tree.ObjectFolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import fenbetro.KxBaseModule;
import fenbetro.KxNodeName;
import fenbetro.KxNodeName2;

/**
 * Data module to hold table data.
 *
 */
public class KxTableData extends KxBaseModule {

    /**
     * Minimum coordinate values of table.
     */
    public float minx;
    public float miny;
    /**
     * Maximum coordinate values of table.
     */
    public float maxx;
    public float maxy;
    /**
     * maximum number of lines of table.
     * (default is 10)
     */
    public int maxRow = 10;
    /**
     * Total height of table.
     */
    public float theight;
    /**
     * Title row of table.
     */
    public KxRowData titleLine;
    /**
     * Format of detail.
     */
    private List<KxColumn> detailFormat;
    /**
     * Lines of detail.
     */
    private List<KxRowData> detailLines = new ArrayList();
    /**
     * Default format of table.
     */
    public KxCellFormat defaultFormat;

    /**
     * Constructor.
     * {@link #titleLine} and {@link #defaultFormat} is not null.
     */
    public KxTableData() {
        // The title row and default format start non-null so that save has objects to write for a
        // fresh table; load replaces both with whatever loadChild returns.
        titleLine = new KxRowData();
        detailFormat = new ArrayList();
        defaultFormat = new KxCellFormat();
    }

    public void addRow(KxRowData line) {
        detailLines.add(line);
    }

    public List<KxRowData> getDetailLines() {
        return detailLines;
    }

    public List<KxColumn> getDetailFormat() {
        return detailFormat;
    }

    @Override
    public void save(ObjectFolder folder) {
        saveChild(folder,titleLine,KxNodeName2.TITLE);
        addFloat(folder,KxNodeName2.MINX,minx);
        addFloat(folder,KxNodeName2.MINY,miny);
        addFloat(folder,KxNodeName2.MAXX,maxx);
        addFloat(folder,KxNodeName2.MAXY,maxy);
        addFloat(folder,KxNodeName2.THEIGHT,theight);
        addInt(folder,KxNodeName2.MAXROW,maxRow);
        saveChild(folder,defaultFormat,KxNodeName.FORMAT);
        for(KxColumn cl:detailFormat){
            saveChild(folder,cl,KxNodeName.COLUMN);
        }
        for(KxRowData rdt:detailLines){
            saveChild(folder,rdt,KxNodeName.ROW);
        }
    }

    @Override
    public void load(ObjectFolder folder) {
        titleLine=(KxRowData)loadChild(folder,KxRowData.class,KxNodeName2.TITLE);
        minx=getFloat(folder,KxNodeName2.MINX);
        miny=getFloat(folder,KxNodeName2.MINY);
        maxx=getFloat(folder,KxNodeName2.MAXX);
        maxy=getFloat(folder,KxNodeName2.MAXY);
        theight=getFloat(folder,KxNodeName2.THEIGHT);
        // The default of 10 is not kept here: maxRow takes whatever getInt yields for the stored
        // MAXROW entry.
        maxRow=getInt(folder,KxNodeName2.MAXROW);
        defaultFormat=(KxCellFormat)loadChild(folder,KxCellFormat.class,KxNodeName.FORMAT);
        // Columns and rows are appended to the existing lists without clearing them, so loading
        // into a table that already holds entries keeps the old ones ahead of the loaded ones; a
        // missing name gives null and adds nothing.
        Vector colElem=folder.getNamedElement(KxNodeName.COLUMN.name());
        if(colElem!=null){
            for(int i=0;i<colElem.size();i++){
                ObjectFolder colFolder=(ObjectFolder)colElem.elementAt(i);
                KxColumn col=new KxColumn();
                col.load(colFolder);
                detailFormat.add(col);
            }
        }
        Vector rowElem=folder.getNamedElement(KxNodeName.ROW.name());
        if(rowElem!=null){
            for(int i=0;i<rowElem.size();i++){
                ObjectFolder rowFolder=(ObjectFolder)rowElem.elementAt(i);
                KxRowData row=new KxRowData();
                row.load(rowFolder);
                detailLines.add(row);
            }
        }
    }

}
