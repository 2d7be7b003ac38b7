// Stand-in for the maker's jp.kitec.kwt.IRichGraphics: the drawing-device interface the geometries and scenes draw on.
package jp.kitec.kwt;

import java.awt.Color;

import com.kt.geom.KLocalAxis;

/**
 * abstract drawing device. A line type of null draws a plain line.
 */
public interface IRichGraphics {

	public static final KLineType LINE_1 = new KLineType(1, null);
	public static final KLineType LINE_2 = new KLineType(2, null);
	public static final KLineType LINE_3 = new KLineType(3, null);
	public static final KLineType LINE_DASH_1 = new KLineType(1, new float[] { 8, 4 });

	public void setColor(Color c);

	public void drawLine(double x1, double y1, double x2, double y2, KLineType lineType);

	/** an arc of the circle from start to end degrees */
	public void drawCircle(double cx, double cy, double r, double start, double end, KLineType lineType);

	public void drawFillCircle(double cx, double cy, double r, double start, double end, KLineType lineType);

	/** a rectangle given by two corners */
	public void drawRect(double x1, double y1, double x2, double y2, KLineType lineType);

	public void drawFillRect(double x1, double y1, double x2, double y2, KLineType lineType);

	/** text at (x, y), turned by angle degrees */
	public void drawText(String text, double x, double y, String family, int style, double size, double angle);

	public void pathInit(int rule);

	/** start a sub path; axis, if not null, maps the point first */
	public void pathMoveTo(double x, double y, KLocalAxis axis);

	public void pathLineTo(double x, double y, KLocalAxis axis);

	public void pathClose();

	public void fillPath(KLineType lineType);

	public void drawPath(KLineType lineType);

	public void pathClear();
}
