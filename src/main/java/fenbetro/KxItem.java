/*
 * Gathers a member's spec strings, shape, optional model set, optional 2D scene set and estimation
 * string into one folder. Save writes the spec, then a SEKISAN folder holding VALUE, then the
 * model set under its reference node name, then SCENESET, then the shape. Load fills the spec and
 * shape in place. It passes a node to the model set only if a model set was already assigned, and
 * it creates a new scene set only when a SCENESET folder exists. Model set contents are only
 * staged during load and are fully read when getModelSet is called.
 */
package fenbetro;

import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

import fenbetro.shape.KxShape;

/**
 * 部材情報
 * 
 * 仕様文字列、形状、モデルセット、シーンセット、積算値を含む。
 * 
 */
public final class KxItem extends KxBaseModule {

	/** 仕様文字列一覧 */
	private KxDataSpec specString = new KxDataSpec();

	/** 形状情報 */
	private KxShape shapeInfo = new KxShape();

	/** モデルセット */
	private KxModelSet modelSet;

	/** 部材のシーンセット */
	private KxScene2dSet sceneSet;	
	
	/** 積算値 */
	private String sekisan;

	/**
	 * 仕様文字列返却
	 * 
	 * @return 仕様文字列一覧
	 */
	public KxDataSpec getSpecString() {
		return specString;
	}

	/**
	 * 仕様文字列の設定
	 * @param specString
	 */
	public void setSpecString(KxDataSpec specString) {
		this.specString = specString;
	}

	/**
	 * 形状情報返却
	 * 
	 * @return 形状情報
	 */
	public KxShape getShapeInfo() {
		return shapeInfo;
	}

	/**
	 * 形状情報設定
	 * @param shapeInfo 形状情報
	 */
	public void setShapeInfo(KxShape shapeInfo) {
		this.shapeInfo = shapeInfo;
	}

	/**
	 * モデルセット取得（一時ロード中なら完全ロードする）
	 * @return model set モデルのセット
	 */
	public KxModelSet getModelSet() {
		// This runs the deferred read of staged model nodes, so callers get the model contents and
		// not just the staged folder.
		if (modelSet != null && modelSet.isTemporaryLoaded()) {
			modelSet.completeLoad();
		}
		return modelSet;
	}

	/**
	 * モデルセット設定
	 * @param modelSet モデルセット
	 */
	public void setModelSet(KxModelSet modelSet) {
		this.modelSet = modelSet;
	}

	/**
	 * シーンセット取得
	 * @return scene set シーンセット
	 */
	public KxScene2dSet getSceneSet() {
		return sceneSet;
	}
	
	/**
	 * シーンセット設定
	 * @param ss シーンセット
	 */
	public void setSceneSet(KxScene2dSet ss) {
		this.sceneSet = ss;
	}

	/**
	 * 積算文字列取得
	 * @return
	 */
	public String getSekisan() {
		return sekisan;
	}

	/**
	 * 積算文字列設定
	 * @param sekisan
	 */
	public void setSekisan(String sekisan) {
		this.sekisan = sekisan;
	}
	
	@Override
	public void load(ObjectFolder node) {
		KxModuleReferenceGeneric ref = KxModuleReferenceGeneric
				.getInstance();
		loadChild(node, specString, ref);
		loadChild(node, shapeInfo, ref);
		// Load never creates a model set. One must be set before load, or the model data in the
		// node is ignored.
		if (modelSet != null) {
			ObjectFolder findr = modelSet.getNode(node);
			if (findr != null) {
				modelSet.load(findr);
			}
		}

		//強引にシーンセットを追加
		ObjectFolder snode = (ObjectFolder) node.getNode(KxNodeName2.SCENESET.name());
		if (snode != null) {
			sceneSet = new KxScene2dSet();
			sceneSet.load(snode);
		}		
		//積算値 強引読み込み
		ObjectNode inode = getNode(node, KxNodeName2.SEKISAN);
		// Sekisan keeps its previous value when the SEKISAN folder or its VALUE child is missing.
		if (inode != null && inode instanceof ObjectFolder) {
			ObjectFolder folder = (ObjectFolder) inode;
			ObjectNode vnode = folder.getNode(KxNodeName2.VALUE.name());
			if (vnode != null) {
				setSekisan(ObjectFolder.getNodeString(vnode));
			}
		}		
	}

	@Override
	public void save(ObjectFolder node) {
		KxModuleReferenceGeneric ref = KxModuleReferenceGeneric
				.getInstance();
		saveChild(node, specString, ref);
		
		//積算値追加
		ObjectFolder inode = createNode(KxNodeName2.SEKISAN);
		node.addChild(inode);
		addString(inode, KxNodeName2.VALUE, sekisan);
	
		if (modelSet != null) {
			ObjectFolder inode2 = new ObjectFolder(modelSet.getReference().getNodeName());
			node.addChild(inode2);
			modelSet.save(inode2);
		}
		//シーンセット追加
		if (sceneSet != null) {
			ObjectFolder inode2 = new ObjectFolder(KxNodeName2.SCENESET.name());
			node.addChild(inode2);
			sceneSet.save(inode2);
		}
		saveChild(node, shapeInfo, ref);
	}

}
