/*
 * Extension item that adds a quantity to the inherited fields. The quantity is written after the
 * superclass's fields on save and read back in the same order on load.
 */
package fenbetro;

import com.kt.util.tree.ObjectFolder;

/**
 * 拡張部材ルート
 * 
 *
 */
public class KxFixParts extends KxExItem {

	/** 数量 */
	public int quantity;
	/** グループ */
	public KxItemGroup group = KxItemGroup.kinoki3;
	
	/**
	 * 数量取得
	 * @return quantity
	 */
	public int getQuantity() {
		return quantity;
	}

	/**
	 * 数量設定
	 * @param quantity 数量
	 */
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	@Override
	public void save(ObjectFolder node) {
		super.save(node);
		addInt(node, KxNodeName2.QUANTITY, quantity);
	}

	@Override
	public void load(ObjectFolder node) {
		super.load(node);
		setQuantity(getInt(node, KxNodeName2.QUANTITY));
	}
}
