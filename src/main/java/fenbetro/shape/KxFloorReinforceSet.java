/*
 * Holds an ordered list of floor reinforcements and stores each one as its own child folder. The
 * child node name comes from KxModuleReferenceGeneric for KxFloorReinforce. save and load must use
 * that same lookup, or written children would not be found again.
 */
package fenbetro.shape;

import com.kt.util.tree.ObjectFolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import fenbetro.KxBaseModule;
import fenbetro.KxModuleReference;
import fenbetro.KxModuleReferenceGeneric;

/**
 * 床の補強材のセット
 * 
 * KxModuleReferenceGeneric のKxFloorReinforceのNode名の設定に注意
 */
public class KxFloorReinforceSet extends KxBaseModule {
	
	// 補強の位置（X軸に平行に）
	private List<KxFloorReinforce> list;
	
	public KxFloorReinforceSet() {
		list = new ArrayList<KxFloorReinforce>();
	}

	/**
	 * Returns the live list, so callers add or remove reinforcements through it directly.
	 */
	public List<KxFloorReinforce> getList() {
		return list;
	}

	
	/* (non-Javadoc)
	 * @see fenbetro.KxBaseModule#load(com.kt.util.tree.ObjectFolder)
	 */
	@Override
	public void load(ObjectFolder from) {
		// リストのNode名
		String nodeName = KxModuleReferenceGeneric.getInstance().getNode(KxFloorReinforce.class).name();
		// With no matching children there is nothing to read, and the list stays as it was.
		Vector elements = from.getNamedElement(nodeName);
		if (elements == null)	return;
		// Loaded items are appended to whatever the list already holds; it is not cleared first.
		for (int i = 0; i < elements.size(); i++) {
			ObjectFolder folder = (ObjectFolder) elements.elementAt(i);
			KxFloorReinforce sub = (KxFloorReinforce) KxModuleReference.createInstance(KxFloorReinforce.class);  
			sub.load(folder);
			list.add(sub);
		}
	}

	/* (non-Javadoc)
	 * @see fenbetro.KxBaseModule#save(com.kt.util.tree.ObjectFolder)
	 */
	@Override
	public void save(ObjectFolder to) {
		// An empty list writes no child folders, which load reads back as no elements.
		if (list.size() == 0)		return;
		Enum nodeEnum = KxModuleReferenceGeneric.getInstance().getNode(KxFloorReinforce.class);
		for(int i = 0; i < list.size(); i++) {
			KxFloorReinforce sub = list.get(i); 
			ObjectFolder folder = createNode(nodeEnum);
			sub.save(folder);
			to.addChild(folder, true);
		}
	}

	
}
