/*
 * Wraps one glass quantity table and stores it as a single child under the TABLE node name. Load
 * replaces the table with whatever loadChild returns for that name.
 */
package fenbetro;

import com.kt.util.tree.ObjectFolder;

import fenbetro.drawing.table.KxTableData;

public class KxGlassList extends KxBaseModule {

	/** ガラス数量表 */
	private KxTableData table = new KxTableData();

	public KxGlassList() {
	}

	/**
	 * テーブル返却
	 * 
	 * @return ガラステーブル
	 */
	public KxTableData getTable() {
		return table;
	}

	@Override
	public void save(ObjectFolder folder) {
		saveChild(folder, table, KxNodeName.TABLE);
	}

	@Override
	public void load(ObjectFolder folder) {
		table = (KxTableData) loadChild(folder, KxTableData.class,
				KxNodeName.TABLE);
	}
}
