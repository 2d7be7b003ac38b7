/*
 * Draws the geometry classes onto a 200 by 200 white Canvas with y pointing up, then checks pixel
 * colours at chosen points. It covers lines, rectangles, circles, polygons with each hatch mode,
 * dimensions and their labels, and the hit tests of the selectable dimension and the rectangle.
 */
package geom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import org.junit.Test;

import nethome.geom.LocalAxis2Df;
import nethome.geom.primitive.GPoint2Df;

public class GeometryDrawTest {

	@Test
	public void lineRectAndCircleDrawWhereTheyAre() {
		Canvas c = new Canvas();
		GLine line = new GLine();
		line.setPoints(10, 10, 190, 10);
		line.setGeomColor(Color.RED);
		LocalAxis2Df axis = new LocalAxis2Df();
		axis.mY = 5;
		line.drawAbstDevice(c.g, null, null, axis);
		assertTrue(c.near(100, 15, Color.RED));
		assertEquals(Color.WHITE, c.at(100, 9));

		GRect2d rect = new GRect2d();
		// The corners are given larger first, (80,90) then (20,30). The fill is still found at
		// (50,60), the outline at x 20, and white at x 90.
		rect.setPoint(80, 90, 20, 30);
		rect.setLineColor(Color.BLUE);
		rect.setGeomColor(Color.GREEN);
		rect.drawAbstDevice(c.g, null, null, null);
		assertTrue(c.near(20, 60, Color.BLUE));
		assertEquals(Color.GREEN, c.at(50, 60));
		assertEquals(Color.WHITE, c.at(90, 60));

		GCircle2d circle = new GCircle2d();
		// Centre (150,150) and radius 30: the centre is filled, the outline is at x 180, and
		// (150,110), 40 below the centre, stays white.
		circle.setCx(150, 150);
		circle.setRadius(30);
		circle.setGeomColor(Color.YELLOW);
		circle.setLineColor(Color.MAGENTA);
		circle.drawAbstDevice(c.g, null, null, null);
		assertEquals(Color.YELLOW, c.at(150, 150));
		assertTrue(c.near(180, 150, Color.MAGENTA));
		assertEquals(Color.WHITE, c.at(150, 110));
	}

	/**
	 * A 100 by 100 square from (40,40) to (140,140), built anew for each canvas.
	 */
	private static GPolygon square() {
		GPolygon p = new GPolygon();
		p.getPoints().add(new GPoint2Df(40, 40));
		p.getPoints().add(new GPoint2Df(140, 40));
		p.getPoints().add(new GPoint2Df(140, 140));
		p.getPoints().add(new GPoint2Df(40, 140));
		return p;
	}

	@Test
	public void polygonFillsOutlinesAndHatchesInside() {
		Canvas c = new Canvas();
		GPolygon p = square();
		p.setGeomColor(Color.GREEN);
		p.setLineColor(Color.BLUE);
		p.drawAbstDevice(c.g, null, null, null);
		assertEquals(Color.GREEN, c.at(90, 90));
		assertTrue(c.near(40, 90, Color.BLUE));
		assertEquals(Color.WHITE, c.at(150, 90));

		int[] counts = new int[5];
		// For each hatch mode 1 to 4, with fill and outline turned off, only the hatching draws.
		// It must put over 50 black pixels in the box 2 pixels inside the edges, and no black
		// pixel may fall outside (35,35)-(145,145).
		for (int mode = 1; mode <= 4; mode++) {
			Canvas h = new Canvas();
			GPolygon hatched = square();
			hatched.setFillArea(false);
			hatched.setDrawLine(false);
			hatched.setHatchmode(mode);
			hatched.drawAbstDevice(h.g, null, null, null);
			counts[mode] = h.count(42, 42, 138, 138, Color.BLACK);
			assertTrue("hatch " + mode, counts[mode] > 50);
			int all = h.count(0, 0, 199, 199, Color.BLACK);
			assertEquals("hatch " + mode + " stays inside", all, h.count(35, 35, 145, 145, Color.BLACK));
		}
		// Mode 4 is expected to draw more black pixels than mode 1.
		assertTrue(counts[4] > counts[1]);

		// 45° lines 20 apart across a 100 x 100 rectangle: 8 from its corner (3 at the default pitch)
		GRect2d rect = new GRect2d();
		rect.setPoint(40, 40, 140, 140);
		rect.setHatchmode(TerraceGeometory.HATCH_LINE_1);
		rect.setHatchPitch(20);
		// updateHatch runs after the mode and pitch are set, and hatchObjects is then read
		// directly.
		rect.updateHatch();
		assertEquals(8, rect.hatchObjects.size());
	}

	/**
	 * A horizontal dimension from x 20 to 180 at y 100. With offset 20, its line is expected at y
	 * 120, with extension lines reaching y 130.
	 */
	private static GSunpo dimension(GSunpo s) {
		s.setPoint(20, 100, 180, 100);
		s.set(true, true, 20);
		s.setArrowSize(8);
		s.setFontSize(12);
		return s;
	}

	/** the box {minx, miny, maxx, maxy} of the pixels that the dimension's label draws */
	private static int[] labelBox(GSunpo s) {
		// Draws the same dimension with and without its label on two canvases. The differing
		// pixels outline the label alone, and the result stays {200, 200, -1, -1} if nothing
		// differs.
		Canvas bare = new Canvas(), labelled = new Canvas();
		s.setLabel(null);
		s.drawAbstDevice(bare.g, null, null, null);
		s.setLabel("160");
		s.drawAbstDevice(labelled.g, null, null, null);
		return labelled.changedBox(bare);
	}

	@Test
	public void dimensionDrawsArrowsExtensionLinesAndLabel() {
		Canvas c = new Canvas();
		GSunpo s = dimension(new GSunpo());
		s.drawAbstDevice(c.g, null, null, null);
		// The dimension line shows at its middle, the two extension lines at x 20 and 180, and the
		// arrowhead at (25,120).
		assertTrue(c.near(100, 120, Color.BLACK));
		assertTrue(c.near(20, 130, Color.BLACK));
		assertTrue(c.near(180, 130, Color.BLACK));
		assertEquals(Color.BLACK, c.at(25, 120));

		// y runs up: the label stands just above its line at y 120, centred on it
		int[] box = labelBox(s);
		assertTrue(box[1] > 120 && box[1] < 126);
		assertEquals(100, (box[0] + box[2]) / 2.0, 2);

		// a vertical label stands left of its line at x 120, centred on its middle
		s.setPoint(100, 20, 100, 180);
		s.setHorizontal(false);
		box = labelBox(s);
		assertTrue(box[2] < 120 && box[2] > 114);
		assertEquals(100, (box[1] + box[3]) / 2.0, 2);
	}

	@Test
	public void selectableDimensionDrawsAndHitsItsLabelBox() {
		Canvas c = new Canvas();
		GSunpoSelectable s = (GSunpoSelectable) dimension(new GSunpoSelectable());
		s.setLabel("160");
		s.drawAbstDevice(c.g, null, null, null);
		assertTrue(c.near(100, 100, Color.BLACK));
		assertEquals(Color.WHITE, c.at(100, 103));

		s.updateArea();
		assertTrue(s.isInner(100, 110));
		assertFalse(s.isInner(100, 90));
		assertFalse(s.isInner(20, 120));
		s.setEnable(false);
		assertFalse(s.isInner(100, 110));
	}

	@Test
	public void rectangleHitTest() {
		// The corners are given larger first. The corner (20,30) itself hits, while x 81 and y 29,
		// one past the edges, do not.
		GRect2d rect = new GRect2d();
		rect.setPoint(80, 90, 20, 30);
		assertTrue(rect.isInner(20, 30));
		assertTrue(rect.isInner(50, 60));
		assertFalse(rect.isInner(81, 60));
		assertFalse(rect.isInner(50, 29));
	}
}
