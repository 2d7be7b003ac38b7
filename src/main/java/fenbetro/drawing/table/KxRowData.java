/*
 * Holds one table row as an ordered list of cells and converts it to and from an ObjectFolder
 * tree. save writes each cell as a child under the CELL node name, and load reads every element
 * found under that same name back into new cells.
 */
package fenbetro.drawing.table;

import com.kt.util.tree.ObjectFolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import fenbetro.KxBaseModule;
import fenbetro.KxNodeName;

/**
 * Data module to hold all cells of table row.
 *
 */
public class KxRowData extends KxBaseModule {

    /**
     * cells of row.
     */
    private List<KxCell> cells = new ArrayList();

    public void addCell(KxCell cell) {
        cells.add(cell);
    }

    /**
     * Returns the live list, so changes made by callers alter the row's content.
     */
    public List<KxCell> getCells() {
        return cells;
    }

    @Override
    public void save(ObjectFolder folder){
        for(KxCell cel:cells){
            saveChild(folder,cel,KxNodeName.CELL);
        }
    }

    @Override
    public void load(ObjectFolder folder){
        Vector cellElem=folder.getNamedElement(KxNodeName.CELL.name());
        if(cellElem!=null){
            for(int i=0;i<cellElem.size();i++){
                ObjectFolder celFolder=(ObjectFolder)cellElem.elementAt(i);
                KxCell cel=new KxCell();
                cel.load(celFolder);
                addCell(cel);
            }
        }
    }
    
}
