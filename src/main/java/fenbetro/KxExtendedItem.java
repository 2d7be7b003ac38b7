/*
 * Keeps a flat list of extension items and stores each one as a child folder named after its
 * KxItemNode kind. Load clears the list and rebuilds each item from its folder name through
 * KxItemNode.create, so only kinds listed in KxItemNode survive a save and load.
 */
package fenbetro;

import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 拡張部材一覧
 * 
 * 固定的な部材、モデルに結合されたものではないもの。
 * 
 */
public class KxExtendedItem extends KxBaseModule {

	/** リスト */
	private List<KxExItem> items = new ArrayList<KxExItem>();

	/**
	 * リスト取得
	 * @return リスト
	 */
	public List<KxExItem> getItemList() {
		return items;
	}

	protected void clear() {
		items.clear();
	}

	/**
	 * 標準拡張部材を設定
	 * @param fi 拡張部材
	 */
	public void setFix(KxFixParts fi) {
		items.add(fi);
	}

	@Override
	public void save(ObjectFolder node) {
		for (KxExItem item : items) {
			// KxItemNode.get falls back to the first kind for a class it does not list, so such an
			// item is saved under that kind's name.
			ObjectFolder inode = new ObjectFolder(KxItemNode.get(item
					.getClass()).name());
			item.save(inode);
			node.addChild(inode, true);
		}
	}

	@Override
	public void load(ObjectFolder node) {
		// Clearing first makes load replace the list rather than append to it. Non-folder
		// children, and folders whose name matches no kind, are skipped.
		clear();
		Vector childr = node.getChildlen();
		if (childr == null)
			return;
		for (int i = 0; i < childr.size(); i++) {
			ObjectNode inode2 = (ObjectNode) childr.elementAt(i);
			if (inode2 instanceof ObjectFolder) {
				ObjectFolder inode = (ObjectFolder) inode2;
				KxExItem item = KxItemNode.create(inode.getName(), inode);
				if (item != null)
					items.add(item);
			}
		}
	}

}
