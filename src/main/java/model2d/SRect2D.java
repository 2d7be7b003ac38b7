/*
 * Holds a rectangle as center and size, read from and written to an ObjectFolder; save writes a
 * RECT type tag, then the four floats, then the base class's shared fields.
 */
package model2d;

import com.kt.util.tree.ObjectFolder;

import fenbetro.KxModuleUtil;

import proto.graphics2d.GeomNodeName;

public class SRect2D extends AbstractGeom2D {

	public float cx;
	public float cy;
	/**
	 * The 100 defaults hold only until load, which overwrites every field from the folder.
	 */
	public float width = 100;
	public float height = 100;


	public void load(ObjectFolder data) {

		cx = KxModuleUtil.getFloat(data, GeomNodeName.cx);
		cy = KxModuleUtil.getFloat(data, GeomNodeName.cy);
		width = KxModuleUtil.getFloat(data, GeomNodeName.width);
		height = KxModuleUtil.getFloat(data, GeomNodeName.height);

		loadCommonInfo(data);
	}

	public void save(ObjectFolder data) {

		KxModuleUtil.addString(data, GeomNodeName.type, Primitive2DType.RECT.name());

		KxModuleUtil.addFloat(data, GeomNodeName.cx, cx);
		KxModuleUtil.addFloat(data, GeomNodeName.cy, cy);
		KxModuleUtil.addFloat(data, GeomNodeName.width, width);
		KxModuleUtil.addFloat(data, GeomNodeName.height, height);

		saveCommonInfo(data);
	}

}
