/*
 * Holds model entries and loads them in two phases. load only stores the folder and sets a flag.
 * completeLoad later builds each entry from the folder's children through the generic module
 * reference, clears the stored folder and calls loadAfter. Save writes each listed entry as a
 * child through the same reference.
 */
package fenbetro;

import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import model.item.ModelSet;

/**
 * モデルの実体格納入れ物
 * 
 * load時は一時保存のみ行い、completeLoad()で実際に読み込む。
 * 
 */
public class KxModelSet extends KxBaseModule {

	/** モデルファイルのリスト */
	private List<ModelSet> list;

	/** 一時保存用Node */
	private ObjectFolder temporalyLoadedSaveNode = null;
	/** 一時処理中 */
	private boolean temporaryLoaded = false;

	public KxModelSet() {
		this.list = new ArrayList<ModelSet>();
	}

	/**
	 * モデルリスト取得
	 * 
	 * @return モデルリスト
	 */
	public List<ModelSet> getList() {
		return list;
	}

	/**
	 * モジュールとの対応を返す
	 * 
	 * @return モデル定義種別
	 */
	public KxModuleReference getReference() {
		return KxModuleReferenceGeneric.getInstance();
	}

	@Override
	public void save(ObjectFolder node) {
		KxModuleReference ref = getReference();
		for (ModelSet model : list) {
			saveChild(node, model, ref);
		}
	}

	/**
	 * 一時ロードか
	 * 
	 * @return 一時読み込み
	 */
	public boolean isTemporaryLoaded() {
		return temporaryLoaded;
	}

	/**
	 * 完全ロード
	 */
	public void completeLoad() {
		// With no staged folder or no flag there is nothing to read, so repeated calls do nothing.
		if (temporalyLoadedSaveNode == null) {
			return;
		}

		if (!temporaryLoaded) {
			return;
		}
		KxModuleReference ref = getReference();
		Vector childr = temporalyLoadedSaveNode.getChildlen();
		for (int i = 0; i < childr.size(); i++) {
			Object node2 = childr.elementAt(i);
			if (node2 instanceof ObjectFolder) {
				ObjectFolder node = (ObjectFolder) node2;
				Class trgcls = ref.getClass(node.getName());
				// Child folders whose name maps to no module class are skipped. New entries are
				// appended, so entries already in the list are kept.
				if (trgcls != null) {
					ModelSet data = (ModelSet) KxModuleReference.createInstance(trgcls);
					data.load(node);
					list.add(data);
				}
			}
		}

		temporalyLoadedSaveNode = null;
		temporaryLoaded = false;
		loadAfter();
	}

	/**
	 * 完全ロード後処理
	 */
	public void loadAfter() {
	}

	@Override
	public void load(ObjectFolder node) {
		// A second load before completeLoad is ignored, so the first staged folder is the one that
		// gets read.
		if (temporalyLoadedSaveNode != null) {
			return;
		}
		this.temporaryLoaded = true;
		temporalyLoadedSaveNode = node;
	}

	/**
	 * モデルノードを見つける
	 * 
	 * @param node
	 * @return モデルノード
	 */
	public final ObjectFolder getNode(ObjectFolder node) {
		// Tries the reference's node name first, then falls back to the MODELSET name. A match
		// that is not a folder counts as absent.
		ObjectNode vnode = node.getNode(getReference().getNodeName());
		if (vnode != null && vnode instanceof ObjectFolder) {
			return (ObjectFolder) vnode;
		}
		vnode = node.getNode(KxNodeName2.MODELSET.name());
		if (vnode != null && vnode instanceof ObjectFolder) {
			return (ObjectFolder) vnode;
		}
		return null;
	}
}
