/*
 * A circle whose centre and radius are written to and read from an ObjectFolder, along with the
 * shared colour and line-type data.
 */
package model2d;

import com.kt.util.tree.ObjectFolder;

import fenbetro.KxModuleUtil;

import proto.graphics2d.GeomNodeName;

/**
 * ２次元円形状を表すクラス
 */
public class SCircle2D extends AbstractGeom2D {

	/** 中心 Ｘ 座標 */
	public float cx;

	/** 中心 Ｙ 座標 */
	public float cy;

	/** 半径 */
	public float radius = 100;

	@Override
	public void load(ObjectFolder folder) {
		// typeはこの関数では読み込まない
		cx = KxModuleUtil.getFloat(folder, GeomNodeName.cx);
		cy = KxModuleUtil.getFloat(folder, GeomNodeName.cy);
		// This replaces the field's default of 100 with the value read from the folder.
		radius = KxModuleUtil.getFloat(folder, GeomNodeName.radius);
		loadCommonInfo(folder);
	}

	@Override
	public void save(ObjectFolder folder) {
		// Writes the CIRCLE tag that load itself does not read, so whoever reads the folder sees
		// the tag before choosing this class.
		KxModuleUtil.addString(folder, GeomNodeName.type, Primitive2DType.CIRCLE.name());
		KxModuleUtil.addFloat(folder, GeomNodeName.cx, cx);
		KxModuleUtil.addFloat(folder, GeomNodeName.cy, cy);
		KxModuleUtil.addFloat(folder, GeomNodeName.radius, radius);
		saveCommonInfo(folder);
	}
}
