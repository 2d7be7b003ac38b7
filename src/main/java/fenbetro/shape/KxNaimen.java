/*
 * Holds the cut-edge point lists of a shape (floor/ceiling, base post-cut, base pre-cut) together
 * with floor board, oobiki and base-zai items, and writes them to or reads them from an
 * ObjectFolder tree. save writes each non-empty point list as a folder of point children, then one
 * child folder per item, named by the node enum the module registry maps from the item class. load
 * clears the three item lists, rebuilds each point list only when its folder exists, and recreates
 * items through KxModuleReference.createInstance. Getters return the live lists, so callers edit
 * contents directly.
 */
package fenbetro.shape;

import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import fenbetro.KxBaseModule;
import fenbetro.KxModuleReference;
import fenbetro.KxModuleReferenceGeneric;
import fenbetro.KxModuleUtil;
import fenbetro.KxStandard;
import fenbetro.figure.KxPoint;

import proto.graphics2d.GeomNodeName;

public class KxNaimen extends KxBaseModule implements KxStandard {
	
	private List<KxPoint> pointsFloorCut;		// 床・天井用の切断辺の座標（複数の輪）
	private List<KxPoint> pointsBasePostCut;	// 基礎用の切断辺の座標（複数の輪）
	private List<KxPoint> pointsBasePreCut;		// 基礎用の切断辺の座標（複数の輪）
	
	// 標準内法情報
	private boolean standard = false;
	
	// 床施工寸情報
	private List<KxFloorBoard> list;
	
	// 掻き落としオオビキ物
	private List<KxOobikiInner> oobikiCollection;
	/**
	 * Base-zai items, written and read after the oobiki items.
	 */
	private List<KxBaseZaiInner> baseCollection;
	
	/**
	 * Every list starts empty, so a fresh instance saves no child nodes at all.
	 */
	public KxNaimen() {
		pointsFloorCut = new ArrayList<KxPoint>();
		pointsBasePostCut = new ArrayList<KxPoint>();
		pointsBasePreCut = new ArrayList<KxPoint>();
		oobikiCollection = new ArrayList<KxOobikiInner>();
		baseCollection = new ArrayList<KxBaseZaiInner>();
		list = new ArrayList<KxFloorBoard>();
	}
	
	
	public List<KxPoint> getPoints() {
		return pointsFloorCut;
	}
	
	public List<KxPoint> getPointsForBase() {
		return pointsBasePostCut;
	}
	
	public List<KxPoint> getPointsPreCut() {
		return pointsBasePreCut;
	}
	

	public List<KxFloorBoard> getList() {
		return list;
	}
	
	public List<KxOobikiInner> getOobikiCollection() {
		return oobikiCollection;
	}
	
	public List<KxBaseZaiInner> getBaseCollection() {
		return baseCollection;
	}
	
	
	/**
	 * Points are appended in call order, and that order is kept through save and load; nothing
	 * here marks where one ring ends and the next begins.
	 */
	public void addPointForFloor(float x, float y) {
		KxPoint p = new KxPoint();
		p.x = x;
		p.y = y;
		pointsFloorCut.add(p);
	}
	
	public void addPointForBase(float x, float y) {
		KxPoint p = new KxPoint();
		p.x = x;
		p.y = y;
		pointsBasePostCut.add(p);
	}
	
	public void addPointForPreCut(float x, float y) {
		KxPoint p = new KxPoint();
		p.x = x;
		p.y = y;
		pointsBasePreCut.add(p);
	}
	
	
	/* (non-Javadoc)
	 * @see fenbetro.KxBaseModule#save(com.kt.util.tree.ObjectFolder)
	 */
	@Override
	public void save(ObjectFolder to) {
		KxPoint kp;
		Enum nodeEnum;
		ObjectFolder folder;
		// An empty list writes no folder, so on load that folder is absent and the matching list
		// is left as it was.
		if (!pointsFloorCut.isEmpty()) {
			folder = KxModuleUtil.createNode(GeomNodeName.points);
			to.addChild(folder, true);
			for(int i = 0; i < pointsFloorCut.size(); i++) {
				kp = pointsFloorCut.get(i);
				// Each point gets its own point child inside the list folder, added in list order.
				ObjectFolder subFolder = KxModuleUtil.createNode(GeomNodeName.point);
				kp.save(subFolder);
				folder.addChild(subFolder, true);
			}
		}
		if (!pointsBasePostCut.isEmpty()) {
			folder = KxModuleUtil.createNode(GeomNodeName.pointsForBase);
			to.addChild(folder, true);
			for(int i = 0; i < pointsBasePostCut.size(); i++) {
				kp = pointsBasePostCut.get(i);
				ObjectFolder subFolder = KxModuleUtil.createNode(GeomNodeName.point);
				kp.save(subFolder);
				folder.addChild(subFolder, true);
			}
		}
		if (!pointsBasePreCut.isEmpty()) {
			folder = KxModuleUtil.createNode(GeomNodeName.pointsForBasePre);
			to.addChild(folder, true);
			for(int i = 0; i < pointsBasePreCut.size(); i++) {
				kp = pointsBasePreCut.get(i);
				ObjectFolder subFolder = KxModuleUtil.createNode(GeomNodeName.point);
				kp.save(subFolder);
				folder.addChild(subFolder, true);
			}
		}
		if (!list.isEmpty()) {
			// load finds these items by the same registry node name, so the class-to-node mapping
			// must match between save and load.
			nodeEnum = KxModuleReferenceGeneric.getInstance().getNode(KxFloorBoard.class);
			for(int i = 0; i < list.size(); i++) {
				KxFloorBoard sub = list.get(i); 
				// Unlike the point lists, items are added straight under the target folder with no
				// grouping folder.
				folder = createNode(nodeEnum);
				sub.save(folder);
				to.addChild(folder, true);
			}
		}
		if (!oobikiCollection.isEmpty()) {
			nodeEnum = KxModuleReferenceGeneric.getInstance().getNode(KxOobikiInner.class);
			for(int i = 0; i < oobikiCollection.size(); i++) {
				KxOobikiInner sub = oobikiCollection.get(i); 
				folder = createNode(nodeEnum);
				sub.save(folder);
				to.addChild(folder, true);
			}
		}
		if (!baseCollection.isEmpty()) {
			nodeEnum = KxModuleReferenceGeneric.getInstance().getNode(KxBaseZaiInner.class);
			for(int i = 0; i < baseCollection.size(); i++) {
				KxBaseZaiInner sub = baseCollection.get(i); 
				folder = createNode(nodeEnum);
				sub.save(folder);
				to.addChild(folder, true);
			}
		}
	
	}

	/* (non-Javadoc)
	 * @see fenbetro.KxBaseModule#load(com.kt.util.tree.ObjectFolder)
	 */
	@Override
	public void load(ObjectFolder from) {
		ObjectNode node;
		ObjectFolder folder;
		// Only the item lists are cleared here; each point list is cleared inside loadPoints,
		// which runs only when its folder is present.
		list.clear();
		oobikiCollection.clear();
		baseCollection.clear();
		// 床・天井用の切断の座標リスト
		node = from.getNode(GeomNodeName.points.name());
		// A node under this name that is not a folder is ignored, leaving the list untouched.
		if (node != null && node instanceof ObjectFolder) {
			folder = (ObjectFolder)node;
			loadPoints(pointsFloorCut, folder);
		}
		// 基礎用の切断の座標リスト
		node = from.getNode(GeomNodeName.pointsForBase.name());
		if (node != null && node instanceof ObjectFolder) {
			folder = (ObjectFolder)node;
			loadPoints(pointsBasePostCut, folder);
		}
		// 基礎用（前）の切断の座標リスト
		node = from.getNode(GeomNodeName.pointsForBasePre.name());
		if (node != null && node instanceof ObjectFolder) {
			folder = (ObjectFolder)node;
			loadPoints(pointsBasePreCut, folder);
		}
		// 床施工寸の情報
		KxModuleReference ref = KxModuleReferenceGeneric.getInstance();
		Vector elements = from.getNamedElement(ref.getNode(KxFloorBoard.class).name());
		if (elements != null) {
			for(int i = 0; i < elements.size(); i++) {
				// Every element with this name must be an ObjectFolder, or this cast throws
				// ClassCastException; no instanceof check is made here.
				ObjectFolder subFolder = (ObjectFolder) elements.elementAt(i);
				KxFloorBoard sub = (KxFloorBoard) KxModuleReference.createInstance(KxFloorBoard.class);
				sub.load(subFolder);
				list.add(sub);
			}
		}
		// オオビキ情報
		elements = from.getNamedElement(ref.getNode(KxOobikiInner.class).name());
		if (elements != null) {
			for(int i = 0; i < elements.size(); i++) {
				ObjectFolder subFolder = (ObjectFolder) elements.elementAt(i);
				KxOobikiInner sub = (KxOobikiInner) KxModuleReference.createInstance(KxOobikiInner.class);
				sub.load(subFolder);
				oobikiCollection.add(sub);
			}
		}
		// 基材情報
		elements = from.getNamedElement(ref.getNode(KxBaseZaiInner.class).name());
		if (elements != null) {
			for(int i = 0; i < elements.size(); i++) {
				ObjectFolder subFolder = (ObjectFolder) elements.elementAt(i);
				KxBaseZaiInner sub = (KxBaseZaiInner) KxModuleReference.createInstance(KxBaseZaiInner.class);
				sub.load(subFolder);
				baseCollection.add(sub);
			}
		}
	}


	/**
	 * Replaces the list's contents with the point children of the folder, in their stored order;
	 * elements that are not folders are skipped, and a folder with no point children leaves the
	 * list empty.
	 */
	private void loadPoints(List<KxPoint> list, ObjectFolder folder) {
		list.clear();
		Vector elements = folder.getNamedElement(GeomNodeName.point.name());
		if (elements == null)	return;
		for(int i = 0; i < elements.size(); i++) {
			Object obj = elements.elementAt(i);
			if (obj instanceof ObjectFolder){
				ObjectFolder folder1 = (ObjectFolder)obj;
				KxPoint sub = new KxPoint();
				sub.load(folder1);
				list.add(sub);
			}
		}
	}

	/**
	 * The standard flag is not written by save or read by load, so a newly built instance always
	 * starts with it false.
	 */
	public boolean isStandard() {
		return standard;
	}

	public void setStandard(boolean standard) {
		this.standard = standard;
	}

}
