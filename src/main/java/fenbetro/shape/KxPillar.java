/*
 * Holds one pillar's position (cx, cy) and three enum settings, and moves them to and from an
 * ObjectFolder tree. save writes each value as its own node, the enums by constant name. load
 * reads the same node names back, using valueOf for the enums and getNodeFloat for the
 * coordinates. load overwrites a field only when its node exists, so a folder lacking some nodes
 * leaves those fields at their defaults or earlier values.
 */
package fenbetro.shape;

import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

import fenbetro.KxBaseModule;
import fenbetro.KxNodeName2;

public class KxPillar extends KxBaseModule {
	/**
	 * These defaults stand until load finds a matching node or a setter replaces them; save calls
	 * name() on each, so none may be null when it runs.
	 */
	private KxExsiorPillarType					type			= KxExsiorPillarType.CENTER;
	private KxExsiorPillarReinforceType			reinforceType	= KxExsiorPillarReinforceType.NONE;
	private KxExsiorPillarTsukaBashiraType		tsukaType		= KxExsiorPillarTsukaBashiraType.REQUIRED;
	
	private float cx;
	private float cy;
	
	public float getCx() {
		return cx;
	}
	
	public float getCy() {
		return cy;
	}
	
	public void setCx(float cx) {
		this.cx = cx;
	}
	
	public void setCy(float cy) {
		this.cy = cy;
	}
	
	public KxExsiorPillarType getType() {
		return type;
	}
	
	public void setType(KxExsiorPillarType type) {
		this.type = type;
	}
	
	public KxExsiorPillarReinforceType getReinforceType() {
		return reinforceType;
	}
	
	public void setReinforceType(KxExsiorPillarReinforceType reinforceType) {
		this.reinforceType = reinforceType;
	}
	
	public KxExsiorPillarTsukaBashiraType getTsukaType() {
		return tsukaType;
	}
	
	public void setTsukaType(KxExsiorPillarTsukaBashiraType tsukaType) {
		this.tsukaType = tsukaType;
	}
	
	public void load(ObjectFolder f) {
		ObjectNode n;
		
		n = f.getNode(KxNodeName2.TYPE.name());
		if (n != null) {
			// valueOf throws IllegalArgumentException if the stored text matches no constant, so
			// later fields would stay unread.
			type = KxExsiorPillarType.valueOf(ObjectFolder.getNodeString(n));
		}
		n = f.getNode(KxNodeName2.REINFORCE.name());
		if (n != null) {
			reinforceType = KxExsiorPillarReinforceType.valueOf(ObjectFolder.getNodeString(n));
		}
		n = f.getNode(KxNodeName2.TSUKA.name());
		if (n != null) {
			tsukaType = KxExsiorPillarTsukaBashiraType.valueOf(ObjectFolder.getNodeString(n));
		}
		
		n = f.getNode(KxNodeName2.CX.name());
		if (n != null) {
			cx = ObjectFolder.getNodeFloat(n);
		}
		n = f.getNode(KxNodeName2.CY.name());
		if (n != null) {
			cy = ObjectFolder.getNodeFloat(n);
		}
	}
	
	public void save(ObjectFolder f) {
		// Constant names are written so that the valueOf calls in load can rebuild the same enums.
		ObjectFolder.addNodeString(f, KxNodeName2.TYPE.name(), type.name());
		ObjectFolder.addNodeString(f, KxNodeName2.REINFORCE.name(), reinforceType.name());
		ObjectFolder.addNodeString(f, KxNodeName2.TSUKA.name(), tsukaType.name());
		
		ObjectFolder.addNodeFloat(f, KxNodeName2.CX.name(), cx);
		ObjectFolder.addNodeFloat(f, KxNodeName2.CY.name(), cy);
	}
}
