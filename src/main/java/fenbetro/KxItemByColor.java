/*
 * Extension item that pairs color codes with item codes by list position, and also holds a
 * quantity, color type, group and type. Save joins each code list into one comma-separated string.
 * Load splits those strings back into the same lists and reads the enum fields only when their
 * nodes exist, otherwise keeping the current values. getItemCode returns the item code at the
 * index where the color matches.
 */
package fenbetro;

import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

import java.util.ArrayList;
import java.util.List;

/**
 * 床板各色
 * 
 */
public class KxItemByColor extends KxExItem {

	/** 数量 */
	public int quantity;
	/** 色区分 */
	public KxItemColorType colorType = KxItemColorType.FLOOR;
	/** グループ */
	public KxItemGroup group = KxItemGroup.kinoki3;
	/** 種別 */
	public KxItemType type = KxItemType.NONE;
	
	/** 色コード */
	private List<String> colorCodes;
	/** 商品コード */
	private List<String> itemCodes;

	/**
	 * コンストラクタ
	 */
	public KxItemByColor() {
		itemCodes = new ArrayList<String>();
		colorCodes = new ArrayList<String>();
	}

	/**
	 * 数量設定
	 * @param quantity 数量
	 */
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	/**
	 * 商品コード設定
	 * @param codes 商品コード
	 */
	public void setCodes(String[] codes) {
		// Both setters replace the list contents. The two lists need matching order and length,
		// because getItemCode reads itemCodes at the index found in colorCodes.
		itemCodes.clear();
		for (String code : codes) {
			itemCodes.add(code);
		}
	}

	/**
	 * 色コード設定
	 * @param colors 色コード
	 */
	public void setColors(String[] colors) {
		colorCodes.clear();
		for (String color : colors) {
			colorCodes.add(color);
		}
	}

	/**
	 * 数量取得
	 * 
	 * @return 数量
	 */
	public int getQuantity() {
		return quantity;
	}

	/**
	 * 色コード取得
	 * 
	 * @return 色コード
	 */
	public List<String> getColorCodes() {
		return colorCodes;
	}

	/**
	 * 商品コード取得
	 * 
	 * @return 商品コード
	 */
	public List<String> getItemCodes() {
		return itemCodes;
	}

	@Override
	public void save(ObjectFolder node) {

		super.save(node);

		addString(node, KxNodeName2.COLOR, StringUtil.toString(colorCodes, ","));
		addString(node, KxNodeName2.CODE, StringUtil.toString(itemCodes, ","));
		addInt(node, KxNodeName2.QUANTITY, quantity);
		addEnum(node, KxNodeName2.COLORTYPE, colorType);
		addEnum(node, KxNodeName2.GROUP, group);
		addEnum(node, KxNodeName2.TYPE, type);
	}

	@Override
	public void load(ObjectFolder node) {
		super.load(node);

		if (colorCodes == null)
			colorCodes = new ArrayList<String>();
		if (itemCodes == null)
			itemCodes = new ArrayList<String>();

		StringUtil.parseStringArray(getString(node, KxNodeName2.COLOR), ",",
				colorCodes);
		StringUtil.parseStringArray(getString(node, KxNodeName2.CODE), ",",
				itemCodes);

		setQuantity(getInt(node, KxNodeName2.QUANTITY));
		
		ObjectNode vnode = node.getNode(KxNodeName2.COLORTYPE.name());
		// valueOf throws IllegalArgumentException when a stored name matches no constant. No
		// fallback is used here, unlike the group handling in KxItemByFL.
		if (vnode != null)
			colorType = KxItemColorType.valueOf(ObjectFolder.getNodeString(vnode));

		vnode = node.getNode(KxNodeName2.GROUP.name());
		if (vnode != null)
			group = KxItemGroup.valueOf(ObjectFolder.getNodeString(vnode));

		vnode = node.getNode(KxNodeName2.TYPE.name());
		if (vnode != null)
			type = KxItemType.valueOf(ObjectFolder.getNodeString(vnode));
	}
	
	/**
	 * 色コードから商品コード取得
	 * @param colorCode 色
	 * @return 商品コード
	 */
	public String getItemCode(String colorCode) {
		// A null color, or one that matches nothing, gives an empty string. With colors ["W","B"]
		// and codes ["c1","c2"], "B" matches at index 1 and returns "c2". If a color appears
		// twice, the first match wins.
		if (colorCode == null) return "";
		for (int i = 0; i < colorCodes.size(); i++) {
			String cc = colorCodes.get(i);
			if (colorCode.equals(cc)) {
				return itemCodes.get(i);
			}
		}
		return "";
	}
}
