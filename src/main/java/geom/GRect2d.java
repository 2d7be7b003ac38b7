/*
 * Represents an axis-aligned rectangle by a min corner (x1,y1) and a max corner (x2,y2); setPoint
 * orders them so the hit test and inset logic can assume x1<=x2 and y1<=y2. Drawing builds a
 * closed four-corner path through the given axis, then fills, strokes and hatches it.
 * drawHighLight strokes a shifted copy of that path, with a dashed default line type. updateHatch
 * feeds the four corners to HatchUtil. Save and load persist the corners, plus the geometry colour
 * as an RGB int when one is set.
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

import proto.graphics2d.GeomNodeName;

/**
 * 2D矩形のGeometoryクラス。
 */
public class GRect2d extends TerraceGeometory
{
	public float x1; 
	public float y1;
	public float x2;
	public float y2;
	
	public GRect2d()
	{
		super();
		// Rectangles draw their outline unless drawLine is later cleared.
		drawLine = true;
		type = GeomType.RECT;
	}
	
	public void setPoint(double xa, double ya, double xb, double yb)
	{
		// Sorts each axis so that x1<=x2 and y1<=y2; for example setPoint(5, 1, 2, 4) stores x1=2,
		// x2=5, y1=1, y2=4, with the doubles narrowed to float.
		double usex1 = xa < xb ? xa : xb;
		double usex2 = xa < xb ? xb : xa;
		double usey1 = ya < yb ? ya : yb;
		double usey2 = ya < yb ? yb : ya;

		x1 = (float)usex1; x2 = (float)usex2; y1 = (float)usey1; y2 = (float)usey2;
	}
	
	public boolean isInner(double x, double y)
	{
		// Bounds are inclusive, so a point exactly on an edge counts as inside; the test relies on
		// the corners being ordered as setPoint leaves them.
		if((x < x1 || x2 < x) || (y < y1 || y2 < y))
			return false;
		return true;
	}

	/**
	 * 描画します。
	 */
	public void drawAbstDevice(IRichGraphics rgraphics, Color lineColor, Color fillColor, LocalAxis2Df axis)
	{
		rgraphics.pathInit(0);
		rgraphics.pathMoveTo(x1, y1, axis);
		rgraphics.pathLineTo(x2, y1, axis);
		rgraphics.pathLineTo(x2, y2, axis);
		rgraphics.pathLineTo(x1, y2, axis);
		rgraphics.pathClose();
		// The fill colour prefers the argument, then the geometry colour, then white.
		Color usefillcolor = fillColor;
		if(usefillcolor == null)
			usefillcolor = getGeomColor();
		if(usefillcolor == null)
			usefillcolor = Color.WHITE;
		if(fillArea){
			rgraphics.setColor(usefillcolor);
			rgraphics.fillPath(null);
		}
		if(drawLine){
			KLineType uselinetype = lineType;
			if(uselinetype == null)
				uselinetype = IRichGraphics.LINE_1;
			Color uselinecolor = lineColor;
			if(uselinecolor == null)
				uselinecolor = this.lineColor;
			if(uselinecolor == null)
				uselinecolor = Color.BLACK;
			rgraphics.setColor(uselinecolor);
			rgraphics.drawPath(uselinetype);
		}

		rgraphics.pathClear();

		if(hatchmode != HATCH_NONE){
			drawHatch(rgraphics, lineColor, fillColor, axis);
		}

	}

	/**
	 * 強調された矩形を描画します。
	 * @param rgraphics
	 * @param lineColor
	 * @param fillColor
	 * @param axis
	 * @param outset 各辺をずらす量（正で内側、負で外側）
	 */
	public void drawHighLight(IRichGraphics rgraphics, Color lineColor, Color fillColor, LocalAxis2Df axis, float outset)
	{
		rgraphics.pathInit(0);
		// With x1=0, x2=10 and outset=2, the path spans x=2 to x=8; outset=-2 makes it span -2 to
		// 12.
		rgraphics.pathMoveTo(x1 + outset, y1 + outset, axis);
		rgraphics.pathLineTo(x2 - outset, y1 + outset, axis);
		rgraphics.pathLineTo(x2 - outset, y2 - outset, axis);
		rgraphics.pathLineTo(x1 + outset, y2 - outset, axis);
		rgraphics.pathClose();
		Color usefillcolor = fillColor;
		if(usefillcolor == null)
			usefillcolor = getGeomColor();
		if(usefillcolor == null)
			usefillcolor = Color.WHITE;
		// The outline is drawn only when a line colour is passed, and no fill is painted here.
		if(lineColor != null){
			KLineType uselinetype = lineType;
			if(uselinetype == null)
				uselinetype = IRichGraphics.LINE_DASH_1;
			Color uselinecolor = lineColor;
			if(uselinecolor == null)
				uselinecolor = this.lineColor;
			if(uselinecolor == null)
				uselinecolor = Color.BLACK;
			rgraphics.setColor(uselinecolor);
			rgraphics.drawPath(uselinetype);
		}

		rgraphics.pathClear();

		if(hatchmode != HATCH_NONE){
			drawHatch(rgraphics, lineColor, fillColor, axis);
		}
	}

	/**
	 * ハッチを更新します。
	 */
	public void updateHatch()
	{
		Vector<double[]> hatch_points = new Vector<double[]>();

		// The corners start at (x1,y2) and go round the rectangle, in local coordinates without
		// the axis.
		hatch_points.addElement(new double[]{x1, y2});
		hatch_points.addElement(new double[]{x1, y1});
		hatch_points.addElement(new double[]{x2, y1});
		hatch_points.addElement(new double[]{x2, y2});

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

		KxModuleUtil.addFloat(target, GeomNodeName.x1, x1);
		KxModuleUtil.addFloat(target, GeomNodeName.y1, y1);
		KxModuleUtil.addFloat(target, GeomNodeName.x2, x2);
		KxModuleUtil.addFloat(target, GeomNodeName.y2, y2);

		// The geometry colour is saved only when it is set, so load checks for the node before
		// reading it.
		Color usegeomcolor = getGeomColor();
		if(usegeomcolor != null){
			KxModuleUtil.addInt(target, GeomNodeName.fillColor, usegeomcolor.getRGB());
		}
	}

	public void load(ObjectFolder target)
	{
		super.load(target);

		x1 = KxModuleUtil.getFloat(target, GeomNodeName.x1);
		y1 = KxModuleUtil.getFloat(target, GeomNodeName.y1);
		x2 = KxModuleUtil.getFloat(target, GeomNodeName.x2);
		y2 = KxModuleUtil.getFloat(target, GeomNodeName.y2);

		// GeomColorの復元
		Object geomcolor_node = KxModuleUtil.getNode(target, GeomNodeName.fillColor);
		if(geomcolor_node != null){
			int fillColorInt = KxModuleUtil.getInt(target, GeomNodeName.fillColor);
			// new Color(int) ignores the alpha bits, so any alpha packed by getRGB comes back as
			// opaque.
			Color fillColor = new Color(fillColorInt);
			this.setGeomColor(fillColor);
		}


	}

}
