// Stand-in for the maker's jp.kitec.kwt.KFont: a font measured with java.awt font metrics (works headless).
package jp.kitec.kwt;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;

/**
 * a font and its measures
 */
public class KFont {

	private static final FontRenderContext CONTEXT = new FontRenderContext(null, true, true);

	private final Font font;

	public KFont(String family, int size) {
		font = new Font(family, Font.PLAIN, size);
	}

	public int getSize() {
		return font.getSize();
	}

	private LineMetrics metrics() {
		return font.getLineMetrics("Ag", CONTEXT);
	}

	public float getAscentf() {
		return metrics().getAscent();
	}

	public float getDescentf() {
		return metrics().getDescent();
	}

	public float stringWidth(String text) {
		return (float) font.getStringBounds(text, CONTEXT).getWidth();
	}
}
