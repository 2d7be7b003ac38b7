/*
 * Base for objects placed at a single float x, y point, writing both as named nodes and reading
 * them back.
 */
package fenbetro.shape;

import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

import fenbetro.KxBaseModule;

import proto.graphics2d.GeomNodeName;

/**
 * 座標クラス
 */
public abstract class KxPointObject extends KxBaseModule {
	public float x;
	public float y;
	
	@Override
	public void save(ObjectFolder f) {
		ObjectFolder.addNodeFloat(f, GeomNodeName.x.name(), x);
		ObjectFolder.addNodeFloat(f, GeomNodeName.y.name(), y);
	}
	
	@Override
	public void load(ObjectFolder f) {
		// Each coordinate is read independently; a missing node leaves that field at its current
		// value, which is zero for a new object.
		ObjectNode n = null;
		
		n = f.getNode(GeomNodeName.x.name());
		if (n != null) {
			x = ObjectFolder.getNodeFloat(n);
		}
		n = f.getNode(GeomNodeName.y.name());
		if (n != null) {
			y = ObjectFolder.getNodeFloat(n);
		}
	}
}
