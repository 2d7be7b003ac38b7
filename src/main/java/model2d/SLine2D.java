/*
 * A line segment between two points in u,v coordinates, stored in an ObjectFolder together with
 * the shared colour and line-type data.
 */
package model2d;

import com.kt.util.tree.ObjectFolder;

import fenbetro.KxModuleUtil;

import proto.graphics2d.GeomNodeName;

/**
 * ２次元線形状を表すクラス
 */
public class SLine2D extends AbstractGeom2D {

	/** 始点 Ｕ 座標 */
	public double u1;

	/** 始点 Ｖ 座標 */
	public double v1;

	/** 終点 Ｕ 座標 */
	public double u2;

	/** 終点 Ｖ 座標 */
	public double v2;

	@Override
	public void load(ObjectFolder node) {
		// typeはこの関数では読み込まない
		u1 = KxModuleUtil.getFloat(node, GeomNodeName.u1);
		v1 = KxModuleUtil.getFloat(node, GeomNodeName.v1);
		u2 = KxModuleUtil.getFloat(node, GeomNodeName.u2);
		v2 = KxModuleUtil.getFloat(node, GeomNodeName.v2);
		loadCommonInfo(node);
	}

	@Override
	public void save(ObjectFolder node) {
		KxModuleUtil.addString(node, GeomNodeName.type, Primitive2DType.LINE.name());
		// The coordinates are narrowed to float, so double precision beyond float range is lost on
		// save, and load reads the float values back.
		KxModuleUtil.addFloat(node, GeomNodeName.u1, (float)u1);
		KxModuleUtil.addFloat(node, GeomNodeName.v1, (float)v1);
		KxModuleUtil.addFloat(node, GeomNodeName.u2, (float)u2);
		KxModuleUtil.addFloat(node, GeomNodeName.v2, (float)v2);
		saveCommonInfo(node);
	}
}
