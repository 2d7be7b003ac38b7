/*
 * Checks that every figure kind keeps its class, geometry, colours, line type and type flags after
 * a save and load through an ObjectFolder. Points and dimension lines are checked the same way. A
 * second test checks that a square SPolygon2D builds its own hatch lines inside itself.
 */
package fenbetro.figure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

import com.kt.util.tree.ObjectFolder;

import jp.kitec.kwt.IRichGraphics;
import jp.kitec.kwt.KLineType;
import model.shape.primitive.SVector3d;
import model2d.AbstractGeom2D;
import model2d.GeomHatchPattern;
import model2d.SLine2D;
import model2d.SPolygon2D;

public class KxAdditionalShapesTest {

	@Test
	public void figuresPointsAndDimensionsLoadBackWhole() {
		KxAdditionalShapes shapes = new KxAdditionalShapes();
		KxLine2D line = new KxLine2D();
		line.u2 = 100;
		line.v2 = 50;
		line.edgeColor = Color.RED;
		line.setLineType(IRichGraphics.LINE_2);
		// Type flags are kept as a set: the line has only OPTION, and the circle gets both PREVIEW
		// and OPTION.
		line.add(KxFigureType.OPTION);
		KxPolygon2D poly = new KxPolygon2D();
		// The third point has z 1, to check that z survives as well as x and y.
		poly.points = new SVector3d[] { new SVector3d(0, 0, 0), new SVector3d(10, 0, 0), new SVector3d(10, 10, 1) };
		// The fill colour has alpha 40, so the loaded Color must keep alpha to compare equal.
		poly.fillColor = new Color(10, 20, 30, 40);
		poly.drawAllEdge = false;
		// With drawAllEdge off, each edge has its own flag, and the middle false must come back
		// false.
		poly.drawEdge = new boolean[] { true, false, true };
		// The line type is compared by equals on a new KLineType with the same width and dash
		// pattern.
		poly.setLineType(new KLineType(0.5f, new float[] { 2, 2 }));
		poly.add(KxFigureType.PREVIEW);
		KxRect2D rect = new KxRect2D();
		rect.cx = 5;
		rect.height = 20;
		KxCircle2D circle = new KxCircle2D();
		circle.radius = 33;
		circle.add(KxFigureType.PREVIEW);
		circle.add(KxFigureType.OPTION);
		shapes.getFigureCollection().add(line);
		shapes.getFigureCollection().add(poly);
		shapes.getFigureCollection().add(rect);
		shapes.getFigureCollection().add(circle);
		KxSunpoPoint point = new KxSunpoPoint();
		point.setXY(3, 4);
		shapes.getPoints().add(point);
		KxSunpo sunpo = new KxSunpo();
		// A vertical dimension from y 0 to 900. leftSide is false, and the colour has alpha 4.
		sunpo.setPoints(0, 0, 0, 900);
		sunpo.leftSide = false;
		sunpo.desc = "900";
		sunpo.color = new Color(1, 2, 3, 4);
		shapes.getSunpoLines().add(sunpo);

		ObjectFolder folder = new ObjectFolder("ADDITIONALSHAPES");
		shapes.save(folder);
		KxAdditionalShapes loaded = new KxAdditionalShapes();
		loaded.load(folder);

		List<KxFigure2D> figures = loaded.getFigureCollection();
		assertEquals(4, figures.size());
		KxLine2D l = (KxLine2D) figures.get(0);
		assertEquals(50, l.v2, 0);
		assertEquals(Color.RED, l.edgeColor);
		assertEquals(IRichGraphics.LINE_2, l.getLineType());
		assertTrue(l.hasType(KxFigureType.OPTION));
		assertFalse(l.hasType(KxFigureType.PREVIEW));
		KxPolygon2D p = (KxPolygon2D) figures.get(1);
		assertEquals(1, p.points[2].z, 0);
		assertEquals(new Color(10, 20, 30, 40), p.fillColor);
		assertFalse(p.drawAllEdge);
		assertFalse(p.drawEdge[1]);
		assertTrue(p.drawEdge[2]);
		assertEquals(new KLineType(0.5f, new float[] { 2, 2 }), p.getLineType());
		assertTrue(p.hasType(KxFigureType.PREVIEW));
		KxRect2D r = (KxRect2D) figures.get(2);
		assertEquals(5, r.cx, 0);
		assertEquals(20, r.height, 0);
		KxCircle2D c = (KxCircle2D) figures.get(3);
		assertEquals(33, c.radius, 0);
		assertTrue(c.hasType(KxFigureType.OPTION) && c.hasType(KxFigureType.PREVIEW));
		assertEquals(4, loaded.getPoints().get(0).y, 0);
		KxSunpo s = loaded.getSunpoLines().get(0);
		assertEquals(900, s.y2, 0);
		assertFalse(s.leftSide);
		assertEquals("900", s.desc);
		assertEquals(new Color(1, 2, 3, 4), s.color);
	}

	@Test
	public void polygonBuildsHatchLinesInsideItself() {
		SPolygon2D poly = new SPolygon2D();
		poly.points = new SVector3d[] { new SVector3d(0, 0, 0), new SVector3d(200, 0, 0),
				new SVector3d(200, 200, 0), new SVector3d(0, 200, 0) };
		assertNull(poly.getHatchObjects());
		poly.hatchPattern2d = GeomHatchPattern.HATCH_LINE_1;
		Vector<AbstractGeom2D> lines = poly.getHatchObjects();
		assertTrue(lines.size() > 4);
		for (AbstractGeom2D g : lines) {
			SLine2D l = (SLine2D) g;
			assertEquals(1, (l.v2 - l.v1) / (l.u2 - l.u1), 1e-6);
			assertTrue(l.u1 >= -1e-6 && l.u2 <= 200 + 1e-6 && l.v1 >= -1e-6 && l.v2 <= 200 + 1e-6);
		}
	}
}
