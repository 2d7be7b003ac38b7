/*
 * Inner pillar stored as a point plus a width and depth, with two float nodes handled after the
 * inherited x and y nodes in both save and load.
 */
package fenbetro.shape;

import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

import fenbetro.KxModuleUtil;

import proto.graphics2d.GeomNodeName;

/**
 * 細ごま
 */
public class KxPillarInner extends KxPointObject {
	/**
	 * Defaults of 40 and 90 remain whenever load finds no width or depth node.
	 */
	public float width	= 40;
	public float depth	= 90;
	
	@Override
	public void save(ObjectFolder f) {
		super.save(f);
		
		KxModuleUtil.addFloat(f, GeomNodeName.width, width);
		KxModuleUtil.addFloat(f, GeomNodeName.depth, depth);
	}
	
	@Override
	public void load(ObjectFolder f) {
		super.load(f);
		
		ObjectNode n = f.getNode(GeomNodeName.width.name());
		if (n != null) {
			width = ObjectFolder.getNodeFloat(n);
		}
		
		n = f.getNode(GeomNodeName.depth.name());
		if (n != null) {
			depth = ObjectFolder.getNodeFloat(n);
		}
	}
}
