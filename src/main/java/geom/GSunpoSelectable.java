/*
 * A dimension whose label is drawn as a boxed, clickable area. updateArea computes a padded
 * rectangle around the label from p1, p2, offset and the scaled font width, and isInner tests a
 * point against it; a disabled instance never reports a hit. The drawLabel override draws the
 * label in a white box outlined in black, or in light gray when disabled, and drawHighLight lets
 * the caller choose both colors. The label offsets and leaders of the parent are not used here.
 */
package geom;

import com.kt.util.tree.ObjectFolder;

import java.awt.Color;
import java.awt.Font;

import jp.kitec.kwt.IRichGraphics;
import jp.kitec.kwt.KFont;

import nethome.NethomeResource;
import nethome.geom.LocalAxis2Df;

public class GSunpoSelectable extends GSunpo{
	
	/**
	 * Sequence number held for callers through setSeq and getSeq.
	 */
	private int id;
	/**
	 * Label bounds, filled in only by updateArea; until it runs they stay 0 and isInner tests
	 * against that.
	 */
	protected float minx, maxx;
	protected float miny, maxy;
	private boolean enable = true;
	
	public GSunpoSelectable(){
		type = GeomType.SUNPOS;
	}
	
	/**
	 * Uses the parent's dimension-line rule but applies no axis and no label offset, so the bounds
	 * are in the same coordinates as p1 and p2. Example: horizontal, x1=0, x2=1000, text width 400
	 * gives x=300, so minx=280 and maxx=720.
	 */
	public void updateArea(){
		float x1, y1, x2, y2;
		if(horizontal){
			x1 = p1.x;
			x2 = p2.x;
			if (offset >= 0){
				y1 = y2 = (p1.y > p2.y) ? p1.y : p2.y;
				y1 = y2 += offset;
			}
			else{
				y1 = y2 = (p1.y > p2.y) ? p2.y : p1.y;
				y1 = y2 += offset;
			}
		}
		else{
			y1 = p1.y;
			y2 = p2.y;
			if (offset >= 0){
				x1 = x2 =(p1.x > p2.x) ? p1.x : p2.x;
				x1 = x2 += offset;
			}
			else{
				x1 = x2 = (p1.x > p2.x) ? p2.x : p1.x;
				x1 = x2 += offset;
			}
		}

		KFont font = NethomeResource.getScaleFont("ＭＳ ゴシック");		
		float scale = fontSize / font.getSize();
		float fontHeight = (font.getDescentf() + font.getAscentf()) * scale;
		float fontWidth = font.stringWidth(text) * scale;
		float bias = 20;
		if(horizontal){
			float x= (x1 + x2 - fontWidth) / 2;
			minx = x - bias;
			miny = y1 - bias;
			maxx = x + fontWidth + bias;
			maxy = y1 + fontHeight + bias;

		}
		else{
			float y = (y1 + y2 - fontWidth) / 2;
			// For the vertical case the box extends fontHeight to the left of the dimension line,
			// plus the 20-unit padding.
			minx = x2 - fontHeight - bias;
			miny = y - bias;
			maxx = x2 + bias;
			maxy = y + fontWidth + bias;
		}

	}

	public void setSeq(int i){
		id = i;
	}
	
	public int getSeq(){
		return id;
	}
	
	public void setEnable(boolean b){
		enable = b;		
	}
	
	public boolean isEnable(){
		return enable;
	}
	
	/**
	 * The bounds are inclusive, so a point exactly on an edge counts as inside.
	 */
	public boolean isInner(double x, double y){
		if(enable == false){
			return false;
		}
		if((x < minx) || (maxx < x)){
			return false;
		}
		if((y < miny) || (maxy < y)){
			return false;
		}
		return true;
	}
	
	public void drawHighLight(IRichGraphics g, Color fill, Color line, LocalAxis2Df axis){
		drawLabel(g, fill, line, axis);
	}
	
	/**
	 * Because draw calls drawLabel, this override makes every normal draw produce the boxed label
	 * instead of the parent's text and leaders.
	 */
	@Override
	protected void drawLabel(IRichGraphics g, LocalAxis2Df axis){
		drawLabel(g, Color.WHITE, enable ? Color.BLACK : Color.LIGHT_GRAY, axis);
	}
	
	/**
	 * The fill is drawn first, then the outline, then the text, so the text stays visible. The box
	 * uses the same 20-unit padding as updateArea, but its coordinates are taken after the axis
	 * mapping.
	 */
	protected void drawLabel(IRichGraphics g, Color fill, Color line, LocalAxis2Df axis){
		
		if(text == null) {
			return;
		}

		float x1, y1, x2, y2;
		if (horizontal) {
			x1 = p1.x;
			x2 = p2.x;
			if (offset >= 0) {
				y1 = y2 = (p1.y > p2.y) ? p1.y : p2.y;
				y1 = y2 += offset;
			}
			else {
				y1 = y2 = (p1.y > p2.y) ? p2.y : p1.y;
				y1 = y2 += offset;
			}
		}
		else {
			y1 = p1.y;
			y2 = p2.y;
			if (offset >= 0) {
				x1 = x2 = (p1.x > p2.x) ? p1.x : p2.x;
				x1 = x2 += offset;
			}
			else {
				x1 = x2 = (p1.x > p2.x) ? p2.x : p1.x;
				x1 = x2 += offset;
			}
		}

		if(axis != null){

			float xx = axis.getGlobalX(x1, y1);
			float yy = axis.getGlobalY(x1, y1);
			x1 = xx;
			y1 = yy;
			xx = axis.getGlobalX(x2, y2);
			yy = axis.getGlobalY(x2, y2);
			x2 = xx;
			y2 = yy;

		}

		KFont font = NethomeResource.getScaleFont("ＭＳ ゴシック");
		float scale = fontSize / font.getSize();
		float fontHeight = (font.getDescentf() + font.getAscentf()) * scale;
		float fontWidth = font.stringWidth(text) * scale;
		float descent = font.getDescentf() * scale;
		float bias = 20;
		if (horizontal) {
			float x = (x1 + x2 - fontWidth) / 2;
			g.setColor(fill);
			g.drawFillRect(x - bias, y1 - bias, x + fontWidth + bias, y1 + fontHeight + bias, null);
			g.setColor(line);
			g.drawRect(x - bias, y1 - bias, x + fontWidth + bias, y1 + fontHeight + bias, null);
			g.drawText(text, x, y1 + fontSize / 2 - fontHeight / 2 + descent, "ＭＳ ゴシック", Font.PLAIN, fontSize, 0);

		}else {
			float y = (y1 + y2 - fontWidth) / 2;
			float x = x1 - fontSize / 2 + fontHeight / 2 - descent;
			g.setColor(fill);
			g.drawFillRect(x1 - fontHeight - bias, y - bias, x1 + bias, y + fontWidth + bias, null);
			g.setColor(line);
			g.drawRect(x1 - fontHeight - bias, y - bias, x1 + bias, y + fontWidth + bias, null);
			g.drawText(text, x, y, "ＭＳ ゴシック", Font.PLAIN, fontSize, 90);

		}
		
		
	}

	@Override
	public void save(ObjectFolder f) {
	}

	@Override
	public void load(ObjectFolder f) {
	}

	
}
