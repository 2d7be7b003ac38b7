/*
 * Maps each extension-item kind name to its class. It supplies folder names on save and picks the
 * class to instantiate from a folder name on load.
 */
package fenbetro;

import com.kt.util.tree.ObjectFolder;

/**
 * 拡張項目種別
 * 
 * 
 */
public enum KxItemNode {
	/** 部材色指定 */
	CITEM(KxItemByColor.class),
	/** 一般のExItem規格項目 */
	GENERIC(KxGenericItem.class),
	/** FL規格項目 */
	FL(KxItemByFL.class),
	/** R付加コード */
	R(KxReinforceItem.class),
	/** 動かない項目 */
	FIX(KxFixParts.class), PILLAR(KxItemByPillarType.class);

	private Class<? extends KxExItem> c;

	private KxItemNode() {
	}

	private KxItemNode(Class<? extends KxExItem> cls) {
		this.c = cls;
	}

	/**
	 * 項目種別を取得
	 * @param cc 実装クラス
	 * @return 種別
	 */
	public static KxItemNode get(Class<? extends KxExItem> cc) {
		// A class not listed here falls back to the first constant, CITEM.
		for (KxItemNode node : values()) {
			if (node.c.equals(cc))
				return node;
		}
		return values()[0];
	}

	private KxExItem create(ObjectFolder node) {
		try {
			// Reflection failures are printed and return null, and KxExtendedItem then skips that
			// item.
			KxExItem item = c.newInstance();
			item.load(node);
			return item;
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 拡張項目の生成
	 * @param kind 種別
	 * @param node ノード
	 * @return ExItem
	 */
	public static KxExItem create(String kind, ObjectFolder node) {
		for (KxItemNode type : values()) {
			if (type.name().equals(kind)) {
				return type.create(node);
			}
		}
		return null;
	}
}
