/*
 * Holds a circle as a centre and a radius. It draws the circle through an IRichGraphics device and
 * writes or reads those three floats to an ObjectFolder node. Drawing maps the centre through the
 * optional local axis, then fills, outlines and hatches in that order, each step controlled by an
 * inherited flag. Save and load use the same node names, so a saved circle restores with the same
 * values.
 */
package geom;

import com.kt.util.tree.ObjectFolder;

import java.awt.Color;

import jp.kitec.kwt.IRichGraphics;
import jp.kitec.kwt.KLineType;

import fenbetro.KxModuleUtil;

import nethome.geom.LocalAxis2Df;

import proto.graphics2d.GeomNodeName;

/**
 * 2D円クラス
 */
public class GCircle2d extends TerraceGeometory
{
	private float cx;
	private float cy;
	private float radius;

	public GCircle2d()
	{
		super();
		type = GeomType.CIRCLE;
	}

	public void setRadius(float r){radius = r;}
	public void setCx(float x, float y){cx=x;cy=y;}

	/**
	 * 抽象デバイスを使って描画を行います。
	 * @param rgraphics 描画を行う抽象デバイス
	 */
	public void drawAbstDevice(IRichGraphics rgraphics, Color lineColor, Color fillColor, LocalAxis2Df local_axis)
	{
		float drawcx = cx;
		float drawcy = cy;

		// Without a local axis the stored centre is used as global; only the centre is
		// transformed, and the radius is passed through unchanged.
		if(local_axis != null){
			drawcx = local_axis.getGlobalX(cx, cy);
			drawcy = local_axis.getGlobalY(cx, cy);
		}

		// The fill colour falls back from the argument to the geometry's own colour, and then to
		// white.
		Color usefillcolor = fillColor;
		if(usefillcolor == null)
			usefillcolor = this.getGeomColor();
		if(usefillcolor == null)
			usefillcolor = Color.WHITE;

		if(fillArea){
			rgraphics.setColor(usefillcolor);
			rgraphics.drawCircle(drawcx, drawcy, radius, 0, 360, null);
			rgraphics.drawFillCircle(drawcx, drawcy, radius, 0, 360, null);
		}
		if(drawLine){
			// The line type defaults to LINE_1; the line colour falls back from the argument to
			// this object's lineColor, then to black.
			KLineType uselinetype = lineType;
			if(uselinetype == null)
				uselinetype = IRichGraphics.LINE_1;
			Color uselinecolor = lineColor;
			if(uselinecolor == null)
				uselinecolor = this.lineColor;
			if(uselinecolor == null)
				uselinecolor = Color.BLACK;
			rgraphics.setColor(uselinecolor);
			rgraphics.drawCircle(drawcx, drawcy, radius, 0, 360, uselinetype);
		}

		if(hatchmode != HATCH_NONE){
			drawHatch(rgraphics, lineColor, fillColor, local_axis);
		}
	}

	//
	// Geometory Node の保存、復元に関するメソッド
	//

	@Override
	public void save(ObjectFolder target)
	{
		super.save(target);

		KxModuleUtil.addFloat(target, GeomNodeName.cx, cx);
		KxModuleUtil.addFloat(target, GeomNodeName.cy, cy);
		KxModuleUtil.addFloat(target, GeomNodeName.radius, radius);
	}

	public void load(ObjectFolder target)
	{
		super.load(target);

		cx = KxModuleUtil.getFloat(target, GeomNodeName.cx);
		cy = KxModuleUtil.getFloat(target, GeomNodeName.cy);
		radius = KxModuleUtil.getFloat(target, GeomNodeName.radius);
	}
}
