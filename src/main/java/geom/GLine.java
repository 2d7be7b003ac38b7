/*
 * A 2D line segment between two endpoints that draws itself and round-trips its coordinates
 * through an ObjectFolder. Drawing maps both endpoints through an optional local axis into global
 * coordinates, and save and load handle four float entries after the superclass's own data.
 */
package geom;

import com.kt.util.tree.ObjectFolder;

import java.awt.Color;

import jp.kitec.kwt.IRichGraphics;
import jp.kitec.kwt.KLineType;

import fenbetro.KxModuleUtil;

import nethome.geom.LocalAxis2Df;
import nethome.geom.primitive.GPoint2Df;

import proto.graphics2d.GeomNodeName;

/**
 * 2D直線クラス
 */
public class GLine extends TerraceGeometory
{
	// 端点
	public GPoint2Df pa = new GPoint2Df(0, 0);
	/**
	 * With these defaults, a new line runs from (0,0) to (100,100).
	 */
	public GPoint2Df pb = new GPoint2Df(100, 100);

	public GLine()
	{
		super();
		type = GeomType.LINE;
	}

	public void setP1(double x, double y){pa.setXY(x, y);}
	public void setP2(double x, double y){pb.setXY(x, y);}
	public void setPoints(double xa, double ya, double xb, double yb){pa.setXY(xa, ya);pb.setXY(xb, yb);}
	
	/**
	 * 抽象デバイスを使って描画を行います。
	 * @param rgraphics 描画を行う抽象デバイス
	 */
	public void drawAbstDevice(IRichGraphics rgraphics, Color lineColor, Color fillColor, LocalAxis2Df local_axis)
	{
		// 線色
		Color uselinecolor = mGeomColor;
		if(uselinecolor == null)
			uselinecolor = Color.BLACK;
		rgraphics.setColor(uselinecolor);

		// Drawing works on copies, so it never changes the stored endpoints.
		float geomxa = pa.x;
		float geomya = pa.y;
		float geomxb = pb.x;
		float geomyb = pb.y;
		// With no axis the endpoints are drawn as stored; otherwise each one is converted from
		// local to global coordinates.
		if(local_axis != null){
			geomxa = local_axis.getGlobalX(pa.x, pa.y);
			geomya = local_axis.getGlobalY(pa.x, pa.y);
			geomxb = local_axis.getGlobalX(pb.x, pb.y);
			geomyb = local_axis.getGlobalY(pb.x, pb.y);
		}

		// 線の描画
		KLineType uselinetype = lineType;
		// A null line type falls back to LINE_1, just as a null colour falls back to black above.
		if(uselinetype == null)
			uselinetype = IRichGraphics.LINE_1;
		rgraphics.drawLine(geomxa, geomya, geomxb, geomyb, uselinetype);

	}
	
	//
	// Geometory Node の保存、復元に関するメソッド
	//

	@Override
	public void save(ObjectFolder target)
	{
		super.save(target);

		KxModuleUtil.addFloat(target, GeomNodeName.x1, pa.x);
		KxModuleUtil.addFloat(target, GeomNodeName.y1, pa.y);
		KxModuleUtil.addFloat(target, GeomNodeName.x2, pb.x);
		KxModuleUtil.addFloat(target, GeomNodeName.y2, pb.y);
	}


	@Override
	public void load(ObjectFolder target)
	{
		super.load(target);

		// Reads back the four keys that save writes, putting x1/y1 into pa and x2/y2 into pb.
		pa.x = KxModuleUtil.getFloat(target, GeomNodeName.x1);
		pa.y = KxModuleUtil.getFloat(target, GeomNodeName.y1);
		pb.x = KxModuleUtil.getFloat(target, GeomNodeName.x2);
		pb.y = KxModuleUtil.getFloat(target, GeomNodeName.y2);
	}
}
