/*
 * Models one outline edge as a node in a doubly linked chain through prev and next. Each edge also
 * carries an optional kutai span, a list of edge constraints, and a cutoff type with a length.
 * save writes the kutai, each constraint as an EDGECONSTRAINTS child, the prev and next
 * neighbours, the cutoff type unless it is NONE, and the cutoff value. load reads them back and
 * picks each constraint's concrete class from the type stored in its folder.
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
import fenbetro.KxNodeName2;

/**
 * 床、天井、壁系の辺のクラス
 *
 * 方向の定義
 * 始点P1 -> 終点P2方向を基本向きとする（向き変更の情報を除いては）
 */
public class KxGenericEdge extends KxBaseModule {
	
	/**
	 * The links are set only through the setters, and nothing in this class keeps a.next and
	 * b.prev consistent with each other.
	 */
	private KxGenericEdge prev = null;
	private KxGenericEdge next = null;
	
	/**
	 * Stays null until set or loaded, and save hands it to saveChild as is.
	 */
	private KxKutai kutai;

	private List<KxEdgeConstraints> list;	// 幅の最大最小
	private KxExsiorEdgeCutOffType cutOffType = KxExsiorEdgeCutOffType.NONE;	// 折置き
	private float cutOffValue = 0.0f;	// 折置きの長さ

	public KxGenericEdge() {
		kutai = null;
		list = new ArrayList<KxEdgeConstraints>();
	}

	public KxGenericEdge getPrev() {
		return prev;
	}

	public KxGenericEdge getNext() {
		return next;
	}

	public void setPrev(KxGenericEdge e) {
		this.prev = e;
	}
	
	public void setNext(KxGenericEdge e) {
		this.next = e;
	}

	public KxKutai getKutai() {
		return kutai;
	}

	public void setKutai(KxKutai kutai) {
		this.kutai = kutai;
	}

	/**
	 * Returns the live list; load clears and refills this same list object.
	 */
	public List<KxEdgeConstraints> getList() {
		return list;
	}

	public KxExsiorEdgeCutOffType getCutOffType() {
		return cutOffType;
	}

	public void setCutOffType(KxExsiorEdgeCutOffType cutOffType) {
		this.cutOffType = cutOffType;
	}
	
	public float getCutOffValue() {
		return cutOffValue;
	}

	public void setCutOffValue(float f) {
		this.cutOffValue = f;
	}

	/* (non-Javadoc)
	 * @see fenbetro.KxBaseModule#save(com.kt.util.tree.ObjectFolder)
	 */
	@Override
	public void save(ObjectFolder to) {
		// kutai
		saveChild(to, kutai, KxModuleReferenceGeneric.getInstance());
		// Constraint list
		for(int i = 0; i < list.size(); i++) {
			KxEdgeConstraints sub = list.get(i); 
			// Every constraint uses the same EDGECONSTRAINTS node name, so its concrete type must
			// be readable from inside the folder.
			ObjectFolder folder = createNode(KxNodeName2.EDGECONSTRAINTS);
			sub.save(folder);
			to.addChild(folder, true);
		}
		saveChild(to, prev, KxNodeName2.PREV);
		saveChild(to, next, KxNodeName2.NEXT);
		// cutoff type
		if (!cutOffType.equals(KxExsiorEdgeCutOffType.NONE)) {
			// NONE is not written, so load finds no CUTOFF node and the field keeps its NONE
			// default.
			ObjectFolder.addNodeString(to, KxNodeName2.CUTOFF.name(), cutOffType.name());
		}
		// cutoff value
		KxModuleUtil.addFloat(to, KxNodeName2.CUTOFFVALUE, getCutOffValue());
	}


	/* (non-Javadoc)
	 * @see fenbetro.KxBaseModule#load(com.kt.util.tree.ObjectFolder)
	 */
	@Override
	public void load(ObjectFolder from) {
		ObjectNode node;
		setPrev((KxGenericEdge)loadChild(from, KxGenericEdge.class, KxNodeName2.PREV));
		setNext((KxGenericEdge)loadChild(from, KxGenericEdge.class, KxNodeName2.NEXT));
		// kutai
		KxModuleReference ref = KxModuleReferenceGeneric.getInstance();
		setKutai((KxKutai)loadChild(from, KxKutai.class, ref));
		// list
		list.clear();
		// When there are no EDGECONSTRAINTS children, the list stays empty after the clear above.
		Vector elements = from.getNamedElement(KxNodeName2.EDGECONSTRAINTS.name());
		if (elements != null) {
			for (int i = 0; i < elements.size(); i++) {
				ObjectFolder folder = (ObjectFolder) elements.elementAt(i);
				// The type name read from the folder is resolved through the same reference table,
				// so each element is rebuilt as the class its stored type maps to.
				Class c = ref.getClass(KxEdgeConstraints.getType(folder).name());
				KxEdgeConstraints sub = (KxEdgeConstraints) KxModuleReference.createInstance(c);
				sub.load(folder);
				list.add(sub);
			}
		}

		// cutoff type
		node = from.getNode(KxNodeName2.CUTOFF.name());
		// valueOf throws IllegalArgumentException for a name that matches no cutoff type.
		if (node != null)	setCutOffType(KxExsiorEdgeCutOffType.valueOf(ObjectFolder.getNodeString(node)));
		// cutoff value
		setCutOffValue(KxModuleUtil.getFloat(from, KxNodeName2.CUTOFFVALUE));
	}

}
