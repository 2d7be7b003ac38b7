/*
 * Holds one floor reinforcement line as a center X value and an integer id, and copies both to and
 * from an ObjectFolder tree under the CX and OID node names. save always writes both nodes. load
 * only overwrites a field whose node is present, so a missing node leaves the current value in
 * place.
 */
package fenbetro.shape;

import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

import fenbetro.KxBaseModule;
import fenbetro.KxNodeName2;

/**
 * フロアの補強材
 * x=cx のX軸に平行な補強材
 */
public class KxFloorReinforce extends KxBaseModule {
	
	private float cx;			// 中心のX値
	private int oid;			// OOBIKI oid
	
	public float getCx() {
		return cx;
	}
	
	public int getOid() {
		return oid;
	}	
	
	public void setCx(float cx) {
		this.cx = cx;
	}

	public void setOid(int oid) {
		this.oid = oid;
	}



	
	/* (non-Javadoc)
	 * @see fenbetro.KxBaseModule#load(com.kt.util.tree.ObjectFolder)
	 */
	@Override
	public void load(ObjectFolder from) {
		ObjectNode node;
		// cx
		node = from.getNode(KxNodeName2.CX.name());
		// A missing node is skipped rather than read as zero, so a fresh instance keeps cx at 0.
		if (node != null)	setCx(ObjectFolder.getNodeFloat(node));
		// oid
		node = from.getNode(KxNodeName2.OID.name());
		if (node != null)	setOid(ObjectFolder.getNodeInt(node));
	}

	/* (non-Javadoc)
	 * @see fenbetro.KxBaseModule#save(com.kt.util.tree.ObjectFolder)
	 */
	@Override
	public void save(ObjectFolder to) {
		String k;
		// cx
		k = KxNodeName2.CX.name();
		ObjectFolder.addNodeFloat(to, k, cx);
		// oid
		k = KxNodeName2.OID.name();
		ObjectFolder.addNodeInt(to, k, oid);
	}
	
}
