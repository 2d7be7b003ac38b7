// Stand-in for the maker's renderer jp.kitec.kwt.KRichGraphics (not rebuilt): draws on a java.awt.Graphics2D that the caller flips to y up.
package jp.kitec.kwt;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Arc2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;

import com.kt.geom.KLocalAxis;

/**
 * IRichGraphics over a Graphics2D whose y runs up, as a plan or an elevation is drawn:
 * the caller flips it with translate(0, height) and scale(s, -s).
 * Text starts its baseline at (x, y), runs at angle degrees counter-clockwise and rises toward +y.
 */
public class KRichGraphics implements IRichGraphics {

	private final Graphics2D g;
	private Path2D.Double path = new Path2D.Double();

	public KRichGraphics(Graphics2D g) {
		this.g = g;
	}

	public boolean getQuality() {
		return g.getRenderingHint(RenderingHints.KEY_ANTIALIASING) == RenderingHints.VALUE_ANTIALIAS_ON;
	}

	/** switch antialiasing */
	public void setQuality(boolean quality) {
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				quality ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
	}

	private void stroke(KLineType t) {
		if (t == null) t = LINE_1;
		g.setStroke(new BasicStroke(t.width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10, t.dash, 0));
	}

	public void setColor(Color c) {
		g.setColor(c);
	}

	public void drawLine(double x1, double y1, double x2, double y2, KLineType lineType) {
		stroke(lineType);
		g.draw(new Line2D.Double(x1, y1, x2, y2));
	}

	private Arc2D arc(double cx, double cy, double r, double start, double end, int type) {
		return new Arc2D.Double(cx - r, cy - r, r * 2, r * 2, start, end - start, type);
	}

	public void drawCircle(double cx, double cy, double r, double start, double end, KLineType lineType) {
		stroke(lineType);
		g.draw(arc(cx, cy, r, start, end, Arc2D.OPEN));
	}

	public void drawFillCircle(double cx, double cy, double r, double start, double end, KLineType lineType) {
		g.fill(arc(cx, cy, r, start, end, Arc2D.PIE));
	}

	private Rectangle2D rect(double x1, double y1, double x2, double y2) {
		return new Rectangle2D.Double(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
	}

	public void drawRect(double x1, double y1, double x2, double y2, KLineType lineType) {
		stroke(lineType);
		g.draw(rect(x1, y1, x2, y2));
	}

	public void drawFillRect(double x1, double y1, double x2, double y2, KLineType lineType) {
		g.fill(rect(x1, y1, x2, y2));
	}

	public void drawText(String text, double x, double y, String family, int style, double size, double angle) {
		Graphics2D t = (Graphics2D) g.create();
		t.translate(x, y);
		t.rotate(Math.toRadians(angle));
		t.scale(1, -1);
		t.setFont(new Font(family, style, 1).deriveFont((float) size));
		t.drawString(text, 0, 0);
		t.dispose();
	}

	public void pathInit(int rule) {
		path = new Path2D.Double(rule == 0 ? Path2D.WIND_NON_ZERO : Path2D.WIND_EVEN_ODD);
	}

	public void pathMoveTo(double x, double y, KLocalAxis axis) {
		if (axis != null) path.moveTo(axis.getGlobalX((float) x, (float) y), axis.getGlobalY((float) x, (float) y));
		else path.moveTo(x, y);
	}

	public void pathLineTo(double x, double y, KLocalAxis axis) {
		if (axis != null) path.lineTo(axis.getGlobalX((float) x, (float) y), axis.getGlobalY((float) x, (float) y));
		else path.lineTo(x, y);
	}

	public void pathClose() {
		path.closePath();
	}

	public void fillPath(KLineType lineType) {
		g.fill(path);
	}

	public void drawPath(KLineType lineType) {
		stroke(lineType);
		g.draw(path);
	}

	public void pathClear() {
		path.reset();
	}
}
