/*
 * Draws a dimension annotation between p1 and p2: optional extension lines, a double-headed arrow
 * and a text label. It also writes these settings to an ObjectFolder and reads them back. The
 * dimension line sits at the larger coordinate plus offset when offset is zero or more, and at the
 * smaller coordinate plus offset when it is negative; horizontal picks whether distance is
 * measured along x or along y. draw sets one color, then calls drawLine, drawArrow and drawLabel
 * in that order. The arrowheads use this object as their KLocalAxis: drawArrow stores an origin
 * and a rotation in mX, mY and mRot before the path calls that read them.
 */
package geom;

import com.kt.geom.KLocalAxis;
import com.kt.util.tree.ObjectFolder;

import java.awt.Color;
import java.awt.Font;

import jp.kitec.kwt.IRichGraphics;
import jp.kitec.kwt.KFont;
import jp.kitec.kwt.KRichGraphics;

import fenbetro.KxModuleUtil;

import nethome.NethomeResource;
import nethome.geom.LocalAxis2Df;
import nethome.geom.primitive.GPoint2Df;

import proto.graphics2d.GeomNodeName;

public class GSunpo extends AbstractTerraceGeometory implements KLocalAxis {
	/**
	 * True places the dimension line at a fixed y and measures along x; false places it at a fixed
	 * x and measures along y.
	 */
	protected boolean horizontal = true;
	private boolean drawLine = false;
	private boolean drawArrow = true;
	/**
	 * Distance from the outermost point to the dimension line; its sign also picks the side (zero
	 * or more goes past the larger coordinate, negative goes past the smaller).
	 */
	protected float offset = 0;
	protected String text;
	protected GPoint2Df p1, p2;
	/**
	 * Label height in drawing units; drawLabel divides it by the base font size to get the scale
	 * for the font metrics.
	 */
	protected float fontSize = 200;
	/**
	 * mRot, mX and mY are written by the coordinate drawArrow just before its path calls and read
	 * by getGlobalX, getGlobalY and getGlobalAngl.
	 */
	private float mRot;
	private float mX;
	private float mY;
	/**
	 * ofsX and ofsY move only the label; the arrow and the extension lines stay in place.
	 */
	protected float ofsX = 0;
	protected float ofsY = 0; // テキストオフセット
	protected boolean drawExtensionLine = true; // テキストオフセット時に引き出し線表示
	protected boolean ignoreOffsetIfSufficient = false; // テキストが寸法線内に収まる場合はオフセット無視
	protected float arrowSize = 80.0f; // 矢印の大きさ

	public GSunpo() {
		p1 = new GPoint2Df(0, 0);
		p2 = new GPoint2Df(1000, 1000);
		type = GeomType.SUNPO;
	}

	@Override
	public void drawGeom(IRichGraphics g) {
	}

	public void set(boolean horizontal, boolean drawLine, float offset) {
		this.horizontal = horizontal;
		this.drawLine = drawLine;
		this.offset = offset;
	}

	public void setP1(float x, float y) {
		p1.setXY(x, y);
	}

	public void setP2(float x, float y) {
		p2.setXY(x, y);
	}

	public void setPoint(float x1, float y1, float x2, float y2) {
		setP1(x1, y1);
		setP2(x2, y2);
	}

	public void setLabel(String text) {
		this.text = text;
	}

	public String getLabel() {
		return text;
	}

	public void setHorizontal(boolean b) {
		horizontal = b;
	}

	public void setDrawLine(boolean b) {
		drawLine = b;
	}

	public void setDrawArrow(boolean b) {
		drawArrow = b;
	}

	public void setOffset(float offset) {
		this.offset = offset;
	}

	public void setFontSize(float size) {
		fontSize = size;
	}

	public void setDrawExtensionLine(boolean b) {
		drawExtensionLine = b;
	}

	public void setIgnoreOffsetIfSufficient(boolean b) {
		ignoreOffsetIfSufficient = b;
	}

	public void setOfsXY(float x, float y) {
		ofsX = x;
		ofsY = y;
	}

	public void setArrowSize(float size) {
		this.arrowSize = size;
	}

	public float getArrowSize() {
		return arrowSize;
	}

	/**
	 * The line color is ignored; fill colors every part, and black is used when fill is null.
	 */
	@Override
	public void drawAbstDevice(IRichGraphics g, Color fill, Color line, LocalAxis2Df axis) {
		if (fill == null) {
			fill = Color.BLACK;
		}
		draw(g, fill, axis);
	}

	public void draw(IRichGraphics g, Color color, LocalAxis2Df axis) {

		g.setColor(color);
		if (drawLine) {
			drawLine(g, axis);
		}
		if (drawArrow) {
			drawArrow(g, axis);
		}
		drawLabel(g, axis);
	}

	/**
	 * Draws one extension line from each point toward the dimension line, with both ends shifted
	 * 20 units in the offset direction. Example: horizontal, p1.y=0, p2.y=100, offset=300 gives
	 * yy=400, so the lines run from y=20 to 420 and from y=120 to 420.
	 */
	private void drawLine(IRichGraphics g, LocalAxis2Df axis) {
		float r;
		if (horizontal) {
			r = (offset >= 0) ? 1 : -1;
			// With an offset of zero or more this takes the larger y; with a negative offset it
			// takes the smaller y.
			float yy = (offset >= 0) ? (p1.y > p2.y) ? p1.y : p2.y : (p1.y > p2.y) ? p2.y : p1.y;
			yy += offset;
			// With an axis, each endpoint is mapped separately into global coordinates; without
			// one, the local values are drawn directly.
			if (axis != null) {
				g.drawLine(axis.getGlobalX(p1.x, p1.y + r * 20), axis.getGlobalY(p1.x, p1.y + r * 20), axis.getGlobalX(p1.x, yy + r * 20), axis.getGlobalY(p1.x, yy + r * 20), IRichGraphics.LINE_1);
				g.drawLine(axis.getGlobalX(p2.x, p2.y + r * 20), axis.getGlobalY(p2.x, p2.y + r * 20), axis.getGlobalX(p2.x, yy + r * 20), axis.getGlobalY(p2.x, yy + r * 20), IRichGraphics.LINE_1);
			} else {
				g.drawLine(p1.x, p1.y + r * 20, p1.x, yy + r * 20, IRichGraphics.LINE_1);
				g.drawLine(p2.x, p2.y + r * 20, p2.x, yy + r * 20, IRichGraphics.LINE_1);
			}
		} else {
			r = (offset >= 0) ? 1 : -1;
			float xx = (offset >= 0) ? (p1.x > p2.x) ? p1.x : p2.x : (p1.x > p2.x) ? p2.x : p1.x;
			xx += offset;
			if (axis != null) {
				g.drawLine(axis.getGlobalX(p1.x + r * 20, p1.y), axis.getGlobalY(p1.x + r * 20, p1.y), axis.getGlobalX(xx + r * 20, p1.y), axis.getGlobalY(xx + r * 20, p1.y), IRichGraphics.LINE_1);
				g.drawLine(axis.getGlobalX(p2.x + r * 20, p2.y), axis.getGlobalY(p2.x + r * 20, p2.y), axis.getGlobalX(xx + r * 20, p2.y), axis.getGlobalY(xx + r * 20, p2.y), IRichGraphics.LINE_1);
			} else {
				g.drawLine(p1.x + r * 20, p1.y, xx + r * 20, p1.y, IRichGraphics.LINE_1);
				g.drawLine(p2.x + r * 20, p2.y, xx + r * 20, p2.y, IRichGraphics.LINE_1);
			}
		}
	}

	/**
	 * Places the dimension line with the same rule as drawLine and maps its ends through the axis.
	 * The coordinate overload then draws the line and the arrowheads in global coordinates.
	 */
	private void drawArrow(IRichGraphics g, LocalAxis2Df axis) {

		float x1, x2, y1, y2;
		if (horizontal) {
			x1 = p1.x;
			x2 = p2.x;
			if (offset >= 0) {
				y1 = y2 = (p1.y > p2.y) ? p1.y : p2.y;
				y1 = y2 += offset;
			} else {
				y1 = y2 = (p1.y > p2.y) ? p2.y : p1.y;
				y1 = y2 += offset;
			}
		} else {
			y1 = p1.y;
			y2 = p2.y;
			if (offset >= 0) {
				x1 = x2 = (p1.x > p2.x) ? p1.x : p2.x;
				x1 = x2 += offset;
			} else {
				x1 = x2 = (p1.x > p2.x) ? p2.x : p1.x;
				x1 = x2 += offset;
			}
		}
		if (axis != null) {
			float xx = axis.getGlobalX(x1, y1);
			float yy = axis.getGlobalY(x1, y1);
			x1 = xx;
			y1 = yy;
			xx = axis.getGlobalX(x2, y2);
			yy = axis.getGlobalY(x2, y2);
			x2 = xx;
			y2 = yy;
		}
		drawArrow(g, x1, y1, x2, y2);
	}

	/**
	 * Turns on quality rendering for KRichGraphics and restores the previous setting on both
	 * exits. Then it centers the text on the dimension line, applies ofsX and ofsY, and may draw a
	 * leader.
	 */
	protected void drawLabel(IRichGraphics g, LocalAxis2Df axis) {

		KRichGraphics rg = (g instanceof KRichGraphics) ? (KRichGraphics) g : null;
		boolean b = false;
		if (rg != null) {
			b = rg.getQuality();
			rg.setQuality(true);
		}

		// A null label draws nothing, but the quality setting still has to be put back before
		// returning.
		if (text == null) {
			if (rg != null) {
				rg.setQuality(b);
			}
			return;
		}
		// Local copies hide the fields, so ignoreOffsetIfSufficient can zero them here without
		// changing the stored offsets.
		float ofsX = this.ofsX;
		float ofsY = this.ofsY;
		KFont font = NethomeResource.getScaleFont("ＭＳ ゴシック");
		// All font metrics are multiplied by this scale. Example: fontSize 200 with a base font
		// size of 20 gives scale 10.
		float scale = fontSize / font.getSize();
		float fontHeight = (font.getDescentf() + font.getAscentf()) * scale;
		float fontWidth = font.stringWidth(text) * scale;
		float descent = font.getDescentf() * scale;

		float x1, y1, x2, y2;
		if (horizontal) {
			x1 = p1.x;
			x2 = p2.x;
			if (offset >= 0) {
				y1 = y2 = (p1.y > p2.y) ? p1.y : p2.y;
				y1 = y2 += offset;
			} else {
				y1 = y2 = (p1.y > p2.y) ? p2.y : p1.y;
				y1 = y2 += offset;
			}
		} else {
			y1 = p1.y;
			y2 = p2.y;
			if (offset >= 0) {
				x1 = x2 = (p1.x > p2.x) ? p1.x : p2.x;
				x1 = x2 += offset;
			} else {
				x1 = x2 = (p1.x > p2.x) ? p2.x : p1.x;
				x1 = x2 += offset;
			}
		}
		// The midpoint is taken before the label offset is added, so leaders start from the center
		// of the dimension line itself.
		float midX = (x1 + x2) / 2;
		float midY = (y1 + y2) / 2;
		// Example: a horizontal span of 1000 with text width 600 drops both offsets; text width
		// 1200 keeps them. A width equal to the span also keeps them.
		if (ignoreOffsetIfSufficient && ((ofsX != 0) || (ofsY != 0))) {
			if (fontWidth < (horizontal ? Math.abs(x2 - x1) : Math.abs(y2 - y1))) {
				ofsX = 0;
				ofsY = 0;
			}
		}

		x1 += ofsX;
		x2 += ofsX;
		y1 += ofsY;
		y2 += ofsY;

		if (axis != null) {

			float xx = axis.getGlobalX(x1, y1);
			float yy = axis.getGlobalY(x1, y1);
			x1 = xx;
			y1 = yy;
			xx = axis.getGlobalX(x2, y2);
			yy = axis.getGlobalY(x2, y2);
			x2 = xx;
			y2 = yy;

			xx = axis.getGlobalX(midX, midY);
			yy = axis.getGlobalY(midX, midY);
			midX = xx;
			midY = yy;

		}

		// x centers the text width between the two ends; y places the baseline from fontSize, the
		// scaled font height and the scaled descent.
		if (horizontal) {
			float x = (x1 + x2 - fontWidth) / 2;
			float y = y1 + fontSize / 2 - fontHeight / 2 + descent;
			g.drawText(text, x, y, "ＭＳ ゴシック", Font.PLAIN, fontSize, 0);
			// With only an x offset, the leader runs from the midpoint to the text's right edge
			// when ofsX is positive and to its left edge otherwise. With a y offset as well, an
			// underline spans the text width and the leader goes to the right edge when ofsX is
			// negative, otherwise to the left edge.
			if (drawExtensionLine && (ofsX != 0)) { // xオフセット引き出し線表示
				x = (x1 + x2) / 2;
				float left = x - fontWidth / 2;
				float right = x + fontWidth / 2;
				if (ofsY == 0) {
					if (ofsX > 0) {
						drawLine(g, midX, midY, right, y2);
					} else {
						drawLine(g, left, y1, midX, midY);
					}
				} else {
					drawLine(g, left, y1, right, y2);
					if (ofsX < 0) {
						drawLine(g, midX, midY, right, y2);
					} else {
						drawLine(g, midX, midY, left, y2);
					}
				}
			}
		} else {
			// The text is rotated 90 degrees and centered along y; the leader logic repeats the
			// horizontal case with the x and y roles swapped.
			float y = (y1 + y2 - fontWidth) / 2;
			float x = x1 - fontSize / 2 + fontHeight / 2 - descent;
			g.drawText(text, x, y, "ＭＳ ゴシック", Font.PLAIN, fontSize, 90);
			if (drawExtensionLine && (ofsY != 0)) { // yオフセット引き出し線表示
				y = (y1 + y2) / 2;
				float top = y - fontWidth / 2;
				float bottom = y + fontWidth / 2;
				if (ofsX == 0) {
					if (ofsY > 0) {
						drawLine(g, midX, midY, x2, bottom);
					} else {
						drawLine(g, x1, top, midX, midY);
					}
				} else {
					drawLine(g, x1, top, x2, bottom);
					if (ofsY < 0) {
						drawLine(g, midX, midY, x2, bottom);
					} else {
						drawLine(g, midX, midY, x1, top);
					}
				}
			}
		}

		if (rg != null) {
			rg.setQuality(b);
		}
	}

	/**
	 * A line shorter than the threshold (2*arrowSize+20, so 180 at the default size 80) gets its
	 * heads outside, pointing inward, and is extended by 1.5*arrowSize at each end. A longer line
	 * keeps its heads inside, pointing outward, and is shortened by arrowSize/2 at each end.
	 * Example: length 100 is drawn the outside way.
	 */
	private void drawArrow(IRichGraphics g, float x1, float y1, float x2, float y2) {

		float arrowSize = this.arrowSize;
		float shortLineTreshold = (arrowSize * 2) + 20.0f;
		float dx = x2 - x1;
		float dy = y2 - y1;
		// When both ends are the same point, length is 0 and the float divisions make dxn and dyn
		// NaN.
		float length = (float) Math.sqrt(dx * dx + dy * dy);
		float dxn = dx / length;
		float dyn = dy / length;

		// 短い寸法線は矢印を外側に描く
		if (length < shortLineTreshold) {
			g.drawLine(x1 - dxn * arrowSize * 1.5f, y1 - dyn * arrowSize * 1.5f, x2 + dxn * arrowSize * 1.5f, y2 + dyn * arrowSize * 1.5f, IRichGraphics.LINE_1);
		} else {
			g.drawLine(x1 + dxn * arrowSize / 2, y1 + dyn * arrowSize / 2, x2 - dxn * arrowSize / 2, y2 - dyn * arrowSize / 2, IRichGraphics.LINE_1);
		}

		// arrow start
		float rot = (float) Math.atan2(dyn, dxn);
		// These must be set before the path calls, because each point is passed with this as the
		// axis: local x runs along the line from (x1,y1) and local y runs across it.
		mX = x1;
		mY = y1;
		mRot = rot;
		if (length < shortLineTreshold) {
			// Each head is a filled triangle with its tip at local x 0 or length, its base
			// arrowSize away, and a half-width of arrowSize/4; the path is cleared after every
			// fill.
			g.pathInit(0);
			g.pathMoveTo(0, 0, this);
			g.pathLineTo(-arrowSize, -arrowSize / 4, this);
			g.pathLineTo(-arrowSize, arrowSize / 4, this);
			g.pathClose();
			g.fillPath(IRichGraphics.LINE_1);
			g.pathClear();
			g.pathInit(0);
			g.pathMoveTo(length, 0, this);
			g.pathLineTo(length + arrowSize, arrowSize / 4, this);
			g.pathLineTo(length + arrowSize, -arrowSize / 4, this);
			g.pathClose();
			g.fillPath(IRichGraphics.LINE_1);
			g.pathClear();
		} else {
			g.pathInit(0);
			g.pathMoveTo(0, 0, this);
			g.pathLineTo(arrowSize, -arrowSize / 4, this);
			g.pathLineTo(arrowSize, arrowSize / 4, this);
			g.pathClose();
			g.fillPath(IRichGraphics.LINE_1);
			g.pathClear();
			g.pathInit(0);
			g.pathMoveTo(length, 0, this);
			g.pathLineTo(length - arrowSize, arrowSize / 4, this);
			g.pathLineTo(length - arrowSize, -arrowSize / 4, this);
			g.pathClose();
			g.fillPath(IRichGraphics.LINE_1);
			g.pathClear();
		}
	}

	private void drawLine(IRichGraphics g, float x1, float y1, float x2, float y2) {
		g.drawLine(x1, y1, x2, y2, IRichGraphics.LINE_1);
	}

	/**
	 * Rotates by mRot and then translates by (mX,mY). Example: mRot=0 and mX=100 maps local x=50
	 * to 150.
	 */
	public float getGlobalX(float x, float y) {
		return (float) ((x * Math.cos(mRot)) - (y * Math.sin(mRot)) + mX);
	}

	public float getGlobalY(float x, float y) {
		return (float) ((x * Math.sin(mRot)) + (y * Math.cos(mRot)) + mY);
	}

	public float getLocalX(float x, float y) {
		return 0;
	}

	public float getLocalY(float x, float y) {
		return 0;
	}

	/**
	 * The result is the given angle plus mRot, in radians, as returned by atan2.
	 */
	public float getGlobalAngl(double angl) {
		return (float) (mRot + angl);
	}

	/**
	 * Common attributes are written first. The label is written only when it is not null; every
	 * other setting, including the label offsets and arrowSize, is always written.
	 */
	@Override
	public void save(ObjectFolder f) {

	    // 共通属性出力
	    super.saveCommon(f);

	    // 個別属性出力
		if (text != null) { // text
			KxModuleUtil.addString(f, GeomNodeName.text, text);
		}
		KxModuleUtil.addFloat(f, GeomNodeName.x1, p1.x); // x1
		KxModuleUtil.addFloat(f, GeomNodeName.y1, p1.y); // y1
		KxModuleUtil.addFloat(f, GeomNodeName.x2, p2.x); // x2
		KxModuleUtil.addFloat(f, GeomNodeName.y2, p2.y); // y2
		KxModuleUtil.addBool(f, GeomNodeName.horizontal, horizontal); // horizontal
		KxModuleUtil.addBool(f, GeomNodeName.line, drawLine); // line
		KxModuleUtil.addBool(f, GeomNodeName.arrow, drawArrow); // arrow
		KxModuleUtil.addFloat(f, GeomNodeName.offset, offset); // offset
		KxModuleUtil.addFloat(f, GeomNodeName.size, fontSize); // size
		KxModuleUtil.addFloat(f, GeomNodeName.ofsx, ofsX);
		KxModuleUtil.addFloat(f, GeomNodeName.ofsy, ofsY);
		KxModuleUtil.addBool(f, GeomNodeName.extline, drawExtensionLine);
		KxModuleUtil.addBool(f, GeomNodeName.ignoreOffset, ignoreOffsetIfSufficient);
		KxModuleUtil.addFloat(f, GeomNodeName.arrowSize, arrowSize);

	}

	/**
	 * Booleans fall back to their current field values when their node is absent. arrowSize is
	 * read only when its node exists, so older data keeps the current value (80 by default).
	 */
	@Override
	public void load(ObjectFolder f) {

	    setLabel(KxModuleUtil.getString(f, GeomNodeName.text)); // text
	    p1.setX(KxModuleUtil.getFloat(f, GeomNodeName.x1)); // x1
	    p1.setY(KxModuleUtil.getFloat(f, GeomNodeName.y1)); // y1
	    p2.setX(KxModuleUtil.getFloat(f, GeomNodeName.x2)); // x2
	    p2.setY(KxModuleUtil.getFloat(f, GeomNodeName.y2)); // y2
	    setHorizontal(KxModuleUtil.getBool(f, GeomNodeName.horizontal, horizontal)); // horizontal
	    setDrawLine(KxModuleUtil.getBool(f, GeomNodeName.line, drawLine)); // line
	    setDrawArrow(KxModuleUtil.getBool(f, GeomNodeName.arrow, drawArrow)); // arrow
	    setOffset(KxModuleUtil.getFloat(f, GeomNodeName.offset)); // offset
	    setFontSize(KxModuleUtil.getFloat(f, GeomNodeName.size)); // size
	    setOfsXY(KxModuleUtil.getFloat(f, GeomNodeName.ofsx), KxModuleUtil.getFloat(f, GeomNodeName.ofsy));
	    setDrawExtensionLine(KxModuleUtil.getBool(f, GeomNodeName.extline, drawExtensionLine));
	    setIgnoreOffsetIfSufficient(KxModuleUtil.getBool(f, GeomNodeName.ignoreOffset, ignoreOffsetIfSufficient));
	    if (f.getNode(GeomNodeName.arrowSize.name()) != null) {
	    	setArrowSize(KxModuleUtil.getFloat(f, GeomNodeName.arrowSize));
	    }

	}

}
