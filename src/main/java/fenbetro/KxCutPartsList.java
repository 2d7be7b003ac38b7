/*
 * Module that wraps one KxTableData and persists it as a single child under the TABLE node name.
 */
package fenbetro;

import com.kt.util.tree.ObjectFolder;

import fenbetro.drawing.table.KxTableData;

public class KxCutPartsList extends KxBaseModule
{
	private KxTableData table = new KxTableData();

	/**
	 * @return the table
	 */
	public KxTableData getTable()
	{
		return table;
	}

	@Override
	public void load( ObjectFolder root )
	{
		// Replaces the table field with the newly loaded instance instead of filling the existing
		// one.
		table = (KxTableData) loadChild( root, KxTableData.class, KxNodeName.TABLE );
	}

	@Override
	public void save( ObjectFolder root )
	{
		saveChild( root, table, KxNodeName.TABLE );
	}

}
