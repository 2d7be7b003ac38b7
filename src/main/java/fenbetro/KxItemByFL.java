/*
 * Extension item for free-length parts, holding a quantity, one item code, a group and a type, all
 * saved after the superclass fields.
 */
package fenbetro;

import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

/**
 * 
 * FL（自由長）系の拡張部材
 * 
 *
 */
public class KxItemByFL extends KxExItem {

	/** 数量 */
	public int quantity;
	/** 商品コード */
	public String code;
	/** グループ */
	public KxItemGroup group = KxItemGroup.kinoki3;
	/** 種別 */
	public KxItemType type = KxItemType.NONE;
	
	@Override
	public void load(ObjectFolder node) {
		super.load(node);
		quantity = KxModuleUtil.getInt(node, KxNodeName2.QUANTITY);
		code = KxModuleUtil.getString(node, KxNodeName2.CODE);
		// Any failure while reading or converting the group, including a missing or unknown name,
		// resets it to kinoki3 instead of aborting the load.
		try {
			group = KxItemGroup.valueOf(KxModuleUtil.getString(node, KxNodeName2.GROUP));
		} catch (Exception e) {
			group = KxItemGroup.kinoki3;
		}
		
		ObjectNode vnode = node.getNode(KxNodeName2.TYPE.name());
		// The type keeps its current value when the TYPE node is absent.
		if (vnode != null)
			type = KxItemType.valueOf(ObjectFolder.getNodeString(vnode));
	}

	@Override
	public void save(ObjectFolder node) {
		super.save(node);
		ObjectFolder
				.addNodeString(node, KxNodeName2.CODE.name(), code);
		ObjectFolder.addNodeInt(node, KxNodeName2.QUANTITY.name(),
				quantity);
		ObjectFolder.addNodeString(node, KxNodeName2.GROUP.name(),  group.name());
		addEnum(node, KxNodeName2.TYPE, type);
	}

}
