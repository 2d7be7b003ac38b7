/*
 * A polygon with its corner points, per-edge drawing flags and a normal, saved to and loaded from
 * an ObjectFolder. Hatching is built lazily from the points' x and y values through HatchUtil and
 * cached in hatchObjects. load and save mirror each other: a count, the shared colour and
 * line-type data, the edge flags, then one child node per point.
 */
package model2d;

import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

import geom.util.HatchUtil;

import java.util.Vector;

import fenbetro.KxModuleUtil;
import fenbetro.StringUtil;

import model.shape.primitive.SVector3d;

import proto.graphics2d.GeomNodeName;

/**
 * ２次元多角形状を表すクラス
 */
public class SPolygon2D extends AbstractGeom2D {

	/**
	 * 多角形の角点列
	 */
	public SVector3d[] points;

	/*
	 * 個別出力のための設定
	 */
	public boolean drawAllEdge = true;

	/**
	 * points[num] と points[num+1] を繋ぐ直線番号 0 ～ points.length - 1
	 */
	public boolean[] drawEdge = null;

	/** 法線ベクトル */
	public SVector3d normal = new SVector3d();

	@Override
	public Vector<AbstractGeom2D> getHatchObjects() {
		// With no hatch pattern this returns null without creating or clearing the cache.
		if (hatchPattern2d == GeomHatchPattern.HATCH_NONE) return null;

		// Built once and cached, so later calls return the same vector without rebuilding it.
		if (hatchObjects == null) {
			Vector<double[]> polygon = new Vector<double[]>();
			for (int j = 0; j < points.length; j++) {
				SVector3d p = points[j];
				// Only x and y are passed to hatching; z is dropped.
				double[] coordinate = new double[] { p.x, p.y };
				polygon.addElement(coordinate);
			}
			hatchObjects = HatchUtil.createHatchGeom2D(polygon, hatchPattern2d);
		}
		return hatchObjects;
	}

	/**
	 * The stored size is read but discarded; the array length comes from the number of point child
	 * nodes instead.
	 */
	public void load(ObjectFolder folder) {
		// typeはこの関数では読み込まない
		KxModuleUtil.getInt(folder, GeomNodeName.size);
		loadCommonInfo(folder);

		// 個別出力フラグ関連
		drawAllEdge = KxModuleUtil.getBool(folder, GeomNodeName.drawAllEdge, drawAllEdge);

		// drawEdge (以前に保存していなければnullのまま。)
		if (KxModuleUtil.getNode(folder, GeomNodeName.drawEdge) != null) {
			// The flags are stored as one comma-separated string, matching the StringUtil.toString
			// call in save.
			drawEdge = StringUtil.parseBoolArray(KxModuleUtil.getString(folder, GeomNodeName.drawEdge), ",");
		}
		ObjectNode pointsNode = KxModuleUtil.getNode(folder, GeomNodeName.points);
		if (pointsNode != null && pointsNode instanceof ObjectFolder) {

			Vector<ObjectNode> pointArray = ((ObjectFolder) pointsNode).getNamedElement(GeomNodeName.point.name());
			// If no point children exist, points keeps its earlier value.
			if (pointArray != null && pointArray.size() > 0) {
				points = new SVector3d[pointArray.size()];
				for (int i = 0; i < points.length; i++) {
					SVector3d point = new SVector3d();
					// Each point is parsed from the text that save writes with toString, so the
					// two formats have to match.
					point.parseVector(KxModuleUtil.getString((ObjectFolder) pointArray.elementAt(i), GeomNodeName.value));
					points[i] = point;
				}
			}
		}
	}

	public void save(ObjectFolder folder) {
		KxModuleUtil.addString(folder, GeomNodeName.type, Primitive2DType.POLYGON.name());
		// points must be non-null here, because its length and each element are read.
		KxModuleUtil.addInt(folder, GeomNodeName.size, points.length);
		saveCommonInfo(folder);

		// 個別出力フラグ関連
		KxModuleUtil.addBool(folder, GeomNodeName.drawAllEdge, drawAllEdge);

		// drawEdge (以前に保存していなければnullのまま。)
		if (drawEdge != null) {
			KxModuleUtil.addString(folder, GeomNodeName.drawEdge, StringUtil.toString(drawEdge, ","));
		}
		// The folder is attached before points are added to it, so the children appear under it in
		// order.
		ObjectFolder pointsNode = KxModuleUtil.createNode(GeomNodeName.points);
		folder.addChild(pointsNode, true);
		for (SVector3d point : points) {
			ObjectFolder pointNode = KxModuleUtil.createNode(GeomNodeName.point);
			pointsNode.addChild(pointNode, true);
			KxModuleUtil.addString(pointNode, GeomNodeName.value, point.toString());
		}
	}
}
