/*
 * Edge module grouping two end terms, an optional KxKutai, a required area, links to the previous
 * and next generic edges, a cut-off type and a floor snap, all serialized as child folders. Save
 * and load go through the inherited saveChild and loadChild helpers, with the cut-off written only
 * when it differs from NONE. adaptVersion fills in a missing area from the two term values after
 * loading.
 */
package fenbetro.shape;

import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

import fenbetro.KxBaseModule;
import fenbetro.KxModuleReferenceGeneric;
import fenbetro.KxNodeName;
import fenbetro.KxNodeName2;

public class KxExsiorEdge extends KxBaseModule {
	private KxExsiorEdgeTerm termP1;
	private KxExsiorEdgeTerm termP2;
	private KxKutai kutai = null;
	private KxGenericEdge prev = null;
	private KxGenericEdge next = null;
	private KxExsiorEdgeCutOffType cutOffType = KxExsiorEdgeCutOffType.NONE;
	private KxFloorSnap floorSnap;
	private KxRequiredKutaiArea kutaiArea = null;

	public KxExsiorEdge() {
		super();
		// The floor snap is created here and load passes this same instance to loadChild rather
		// than assigning a new one.
		this.floorSnap = new KxFloorSnap();
	}

	public void setKutai(KxKutai kutai) {
		this.kutai = kutai;
	}

	public KxKutai getKutai() {
		return kutai;
	}

	public KxExsiorEdgeTerm getTermP1() {
		return termP1;
	}

	public KxExsiorEdgeTerm getTermP2() {
		return termP2;
	}

	public void setTermP1(KxExsiorEdgeTerm termP1) {
		this.termP1 = termP1;
	}

	public void setTermP2(KxExsiorEdgeTerm termP2) {
		this.termP2 = termP2;
	}

	public KxGenericEdge getNext() {
		return next;
	}

	public void setNext(KxGenericEdge next) {
		this.next = next;
	}

	public KxGenericEdge getPrev() {
		return prev;
	}

	public void setPrev(KxGenericEdge prev) {
		this.prev = prev;
	}

	public KxExsiorEdgeCutOffType getCutOffType() {
		return cutOffType;
	}

	public void setCutOffType(KxExsiorEdgeCutOffType cutOffType) {
		this.cutOffType = cutOffType;
	}

	public KxFloorSnap getFloorSnap() {
		return floorSnap;
	}

	public KxRequiredKutaiArea getKutaiArea() {
		return this.kutaiArea;
	}
	public void setKutaiArea(KxRequiredKutaiArea kutaiArea) {
		this.kutaiArea = kutaiArea;
	}
	@Override
	public void save(ObjectFolder target) {
		saveChild(target, termP1, KxNodeName2.P1);
		saveChild(target, termP2, KxNodeName2.P2);
		saveChild(target, kutai, fenbetro.KxModuleReferenceGeneric.getInstance());
		saveChild(target, this.kutaiArea, KxNodeName.KUTAIAREA);
		saveChild(target, prev, KxNodeName2.PREV);
		saveChild(target, next, KxNodeName2.NEXT);
		// NONE is the default, so leaving it out on save still restores NONE on load when the
		// CUTOFF node is absent.
		if (!cutOffType.equals(KxExsiorEdgeCutOffType.NONE)) ObjectFolder.addNodeString(target, KxNodeName2.CUTOFF.name(), this.cutOffType.name());
		saveChild(target, this.floorSnap, KxNodeName.SNAP);
	}

	@Override
	public void load(ObjectFolder source) {
		setTermP1((KxExsiorEdgeTerm) loadChild(source, KxExsiorEdgeTerm.class, KxNodeName2.P1));
		setTermP2((KxExsiorEdgeTerm) loadChild(source, KxExsiorEdgeTerm.class, KxNodeName2.P2));
		setKutai((KxKutai) loadChild(source, KxKutai.class, KxModuleReferenceGeneric.getInstance()));
		setKutaiArea((KxRequiredKutaiArea)loadChild(source, KxRequiredKutaiArea.class, KxNodeName.KUTAIAREA));		

		setPrev((KxGenericEdge) loadChild(source, KxGenericEdge.class, KxNodeName2.PREV));
		setNext((KxGenericEdge) loadChild(source, KxGenericEdge.class, KxNodeName2.NEXT));
		{
			ObjectNode node = source.getNode(KxNodeName2.CUTOFF.name());
			if (node != null) setCutOffType(KxExsiorEdgeCutOffType.valueOf(ObjectFolder.getNodeString(node)));
		}
		loadChild(source, this.floorSnap, KxModuleReferenceGeneric.getInstance());
	}
	
	@Override
	public void adaptVersion() {
		// Builds the area from the term values, e.g. P1 value 900 and P2 value 600 give the points
		// (-600, 0) and (900, 0). Both terms must be non-null here, since getValue is called on
		// each.
		if(this.kutaiArea==null) {
			this.kutaiArea = new KxRequiredKutaiArea();	
			this.kutaiArea.addPoint(-Math.abs(termP2.getValue()), 0.0f);
			this.kutaiArea.addPoint(Math.abs(termP1.getValue()), 0.0f);		
		}
	}	
}
