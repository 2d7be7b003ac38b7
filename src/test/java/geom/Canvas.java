package geom;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import jp.kitec.kwt.KRichGraphics;

/**
 * a white image drawn on through KRichGraphics with y up, read back by pixel in the same coordinates
 */
public class Canvas {

	public final BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
	public final KRichGraphics g;

	public Canvas() {
		Graphics2D g2 = image.createGraphics();
		g2.setColor(Color.WHITE);
		g2.fillRect(0, 0, 200, 200);
		// Moving the origin to the bottom and flipping y makes y run up.
		g2.translate(0, 200);
		g2.scale(1, -1);
		g = new KRichGraphics(g2);
	}

	public Color at(int x, int y) {
		// Image rows run down, so row 199 - y matches the flipped drawing. x and y must lie within
		// 0..199.
		return new Color(image.getRGB(x, 199 - y));
	}

	/** whether the colour is at the pixel or next to it */
	public boolean near(int x, int y, Color c) {
		// Checks the 3 x 3 pixels around the point, so x and y must lie within 1..198.
		for (int i = -1; i <= 1; i++)
			for (int j = -1; j <= 1; j++)
				if (at(x + i, y + j).equals(c)) return true;
		return false;
	}

	/** the number of pixels of the colour in the box */
	public int count(int x1, int y1, int x2, int y2, Color c) {
		int n = 0;
		// Both corners are included.
		for (int x = x1; x <= x2; x++)
			for (int y = y1; y <= y2; y++)
				if (at(x, y).equals(c)) n++;
		return n;
	}

	/** the box {minx, miny, maxx, maxy} of the pixels that differ from another canvas */
	public int[] changedBox(Canvas other) {
		// If no pixel differs, the box stays {200, 200, -1, -1}.
		int[] box = { 200, 200, -1, -1 };
		for (int x = 0; x < 200; x++)
			for (int y = 0; y < 200; y++)
				if (!at(x, y).equals(other.at(x, y))) {
					box[0] = Math.min(box[0], x);
					box[1] = Math.min(box[1], y);
					box[2] = Math.max(box[2], x);
					box[3] = Math.max(box[3], y);
				}
		return box;
	}
}
