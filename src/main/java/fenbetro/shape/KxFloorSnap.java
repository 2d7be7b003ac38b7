/*
 * Holds an auto-snap setting as a snap type plus a distance, which default to FREE and 10.0. save
 * writes the type by its enum name and the distance as a float, and load turns the name back into
 * a constant with valueOf.
 */
package fenbetro.shape;

import com.kt.util.tree.ObjectFolder;

import fenbetro.KxBaseModule;
import fenbetro.KxNodeName2;

/**
 * 壁系の自動スナップ
 */
public class KxFloorSnap extends KxBaseModule {
	
	private KxFloorSnapType snapType;
	private float value;	// 距離
	
	public KxFloorSnap() {
		snapType = KxFloorSnapType.FREE;
		value = 10.0f;
	}
	
	public KxFloorSnapType getSnapType() {
		return snapType;
	}
	
	public float getValue() {
		return value;
	}
	
	public void setSnapType(KxFloorSnapType snapType) {
		this.snapType = snapType;
	}
	
	public void setValue(float value) {
		this.value = value;
	}
	
	/* (non-Javadoc)
	 * @see fenbetro.KxBaseModule#save(com.kt.util.tree.ObjectFolder)
	 */
	@Override
	public void save(ObjectFolder to) {
		addString(to, KxNodeName2.TYPE, snapType.name());
		addFloat(to, KxNodeName2.VALUE, value);
	}

	/* (non-Javadoc)
	 * @see fenbetro.KxBaseModule#load(com.kt.util.tree.ObjectFolder)
	 */
	@Override
	public void load(ObjectFolder from) {
		// valueOf throws IllegalArgumentException if the stored name matches no KxFloorSnapType
		// constant.
		setSnapType(KxFloorSnapType.valueOf(getString(from, KxNodeName2.TYPE)));
		setValue(getFloat(from, KxNodeName2.VALUE));
	}

}
