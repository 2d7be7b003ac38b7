/*
 * Stores an ordered list of vertices and renders them as one path: the first point is a move and
 * each later point a line. The path is closed only when closePath is set, then filled, stroked and
 * cleared before any hatch is drawn. The same vertex list feeds updateHatch, which converts it to
 * double pairs for HatchUtil. It also feeds save and load, which write one child node per point
 * under a points node, so vertex order survives a reload.
 */
package geom;

import com.kt.util.tree.ObjectFolder;

import geom.util.HatchUtil;

import java.awt.Color;
import java.util.Vector;

import jp.kitec.kwt.IRichGraphics;
import jp.kitec.kwt.KLineType;

import fenbetro.KxModuleUtil;

import nethome.geom.LocalAxis2Df;
import nethome.geom.primitive.GPoint2Df;

import proto.graphics2d.GeomNodeName;

public class GPolygon extends TerraceGeometory
{
	private Vector<GPoint2Df> points = new Vector<GPoint2Df>();

	public GPolygon()
	{
		super();
		type = GeomType.POLYGON;
	}

	/**
	 * Returns the field itself rather than a copy, so callers edit the vertices in place; the
	 * hatch is rebuilt only when updateHatch runs.
	 */
	public Vector<GPoint2Df> getPoints()
	{
		return points;
	}

	/**
	 * 抽象デバイスを使って描画を行います。
	 * @param rgraphics 描画を行う抽象デバイス
	 */
	public void drawAbstDevice(IRichGraphics rgraphics, Color lineColor, Color fillColor, LocalAxis2Df local_axis)
	{
		rgraphics.pathInit(0);
		// An empty list adds no path segments, and a single point gives only a move.
		for(int i=0; i<points.size(); i++){
			// 点の取り出し
			GPoint2Df point = points.elementAt(i);
			// 初回のパスの追加
			if(i == 0){
				rgraphics.pathMoveTo(point.x, point.y, local_axis);
			}
			else{
				rgraphics.pathLineTo(point.x, point.y, local_axis);
			}
		}

		// 塗りつぶし色
		Color usefillcolor = getGeomColor();
		// Unlike GRect2d and GCircle2d, the geometry's own colour wins over the fillColor
		// argument, which is used only when none is set; white is the last fallback.
		if(usefillcolor == null)
			usefillcolor = fillColor;
		if(usefillcolor == null)
			usefillcolor = Color.WHITE;

		if(closePath == true)
			rgraphics.pathClose();

		if(fillArea){
			rgraphics.setColor(usefillcolor);
			rgraphics.fillPath(null);
		}

		// 線の描画
		if(drawLine){
			KLineType uselinetype = lineType;
			if(uselinetype == null)
				uselinetype = IRichGraphics.LINE_1;
			// The line colour likewise prefers this object's lineColor over the argument, then
			// black.
			Color uselinecolor = this.lineColor;
			if(uselinecolor == null)
				uselinecolor = lineColor;
			if(uselinecolor == null)
				uselinecolor = Color.BLACK;
			rgraphics.setColor(uselinecolor);
			rgraphics.drawPath(uselinetype);
		}

		// Discards the accumulated path once it has been filled and stroked, before the hatch is
		// drawn.
		rgraphics.pathClear();

		if(hatchmode != HATCH_NONE){
			drawHatch(rgraphics, lineColor, fillColor, local_axis);
		}
	}

	/**
	 * ハッチを更新します。
	 */
	public void updateHatch()
	{
		Vector<double[]> hatch_points = new Vector<double[]>();
		for(int i=0; i<this.getPoints().size(); i++){
			GPoint2Df point = this.getPoints().elementAt(i);
			double point_d[] = new double[]{point.x, point.y};
			hatch_points.addElement(point_d);
		}

		// The hatch is built from the raw vertex coordinates, without the local axis, and replaces
		// any previous hatchObjects.
		hatchObjects = HatchUtil.createHatch(hatch_points, hatchmode, hatchPitch);
	}

	//
	// Geometory Node の保存、復元に関するメソッド
	//

	/**
	 * 保存
	 * @param target
	 */
	public void save(ObjectFolder target)
	{
		super.save(target);

		// 点セット
		ObjectFolder points_node = KxModuleUtil.createNode(GeomNodeName.points);
		target.addChild(points_node, true);

		for(GPoint2Df point : points){
			savePoint(points_node, point);
		}

	}

	public void load(ObjectFolder target)
	{
		super.load(target);

		// Existing vertices are cleared first, so loading into a used object does not append; a
		// missing points node or point list leaves the polygon empty.
		points.clear();
		// 点セット
		ObjectFolder points_node = (ObjectFolder)KxModuleUtil.getNode(target, GeomNodeName.points);
		if(points_node == null)
			return;
		Vector points_children = points_node.getNamedElement(GeomNodeName.point.name());
		if(points_children == null)
			return;

		for(int i=0; i<points_children.size(); i++){
			ObjectFolder point_node = (ObjectFolder)points_children.elementAt(i);
			// Points are appended in child order, which is the order savePoint wrote them.
			loadPoint(point_node, points);
		}
	}

	//
	// 頂点情報を保存読み込みします。
	// 共通化するか？
	//

	private void savePoint(ObjectFolder target, GPoint2Df point)
	{
		ObjectFolder point_node = KxModuleUtil.createNode(GeomNodeName.point);
		KxModuleUtil.addFloat(point_node, GeomNodeName.x, point.x);
		KxModuleUtil.addFloat(point_node, GeomNodeName.y, point.y);
		target.addChild(point_node, true);
	}

	private void loadPoint(ObjectFolder target, Vector<GPoint2Df> points)
	{
		GPoint2Df point = new GPoint2Df();
		point.x = KxModuleUtil.getFloat(target, GeomNodeName.x);
		point.y = KxModuleUtil.getFloat(target, GeomNodeName.y);
		points.add(point);
	}
}
