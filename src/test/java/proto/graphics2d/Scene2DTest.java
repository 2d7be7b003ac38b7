/*
 * Checks Scene2D drawing onto a Canvas sampled by pixel: back geometries first, then parts, then
 * fore geometries, all shifted by x1 and y1 and filled per the fill mode. Further tests recolour
 * parts by colour group, draw through a LocalAxis2Df and draw the area outline. The last one saves
 * and loads a scene with its parts and geometries through an ObjectFolder.
 */
package proto.graphics2d;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import org.junit.Test;

import com.kt.util.tree.ObjectFolder;

import geom.Canvas;
import geom.GCircle2d;
import geom.GLine;
import geom.GPolygon;
import geom.GRect2d;
import geom.GSunpo;
import geom.LineType;
import geom.TerraceGeometory;
import jp.kitec.kwt.IRichGraphics;
import jp.kitec.kwt.KLineType;
import model.shape.primitive.SVector3d;
import model2d.SLine2D;
import model2d.SPolygon2D;
import nethome.geom.LocalAxis2Df;
import nethome.geom.primitive.GPoint2Df;

public class Scene2DTest {

	private static Scene2D scene() {
		Scene2D s = new Scene2D("plan");
		s.o = new SVector3d(0, 0, 0);
		s.u = new SVector3d(1, 0, 0);
		s.v = new SVector3d(0, 1, 0);
		s.w = new SVector3d(0, 0, 1);
		// The loaded viewport's maxu of 200 and minz of -100 match the second and fifth arguments
		// here.
		s.viewport.set(1, 200, 1, 200, -100, 100);
		return s;
	}

	private static SPolygon2D square(double x1, double y1, double x2, double y2) {
		SPolygon2D p = new SPolygon2D();
		p.points = new SVector3d[] { new SVector3d(x1, y1, 0), new SVector3d(x2, y1, 0),
				new SVector3d(x2, y2, 0), new SVector3d(x1, y2, 0) };
		p.fillColor = Color.RED;
		p.edgeColor = Color.BLUE;
		return p;
	}

	@Test
	public void drawPaintsBackGeomsPartsAndForeGeomsShifted() {
		Scene2D s = scene();
		// Every drawn item is shifted by (10, 20), with v not flipped. The square (0, 0)-(50, 50)
		// covers x 10..60 and y 20..70, so (30, 40) is inside and x = 10 is its left edge.
		s.x1 = 10;
		s.y1 = 20;
		s.fill = Scene2D.FILL_COLOR;
		s.parts.add(square(0, 0, 50, 50));
		SPolygon2D edges = square(100, 0, 150, 50);
		edges.drawAllEdge = false;
		// Only the first edge, from (x1, y1) to (x2, y1), is drawn. The shifted square spans x
		// 110..160 and y 20..70, so y = 20 is blue while x = 160 and y = 70 are not.
		edges.drawEdge = new boolean[] { true, false, false, false };
		s.parts.add(edges);
		SLine2D line = new SLine2D();
		line.u1 = 0;
		line.v1 = 100;
		line.u2 = 50;
		line.v2 = 100;
		line.edgeColor = Color.MAGENTA;
		s.parts.add(line);
		GRect2d back = new GRect2d();
		back.setPoint(0, 0, 60, 60);
		back.setGeomColor(Color.GREEN);
		back.setDrawLine(false);
		// Shifted, the back rectangle spans x 10..70 and y 20..80. It shows only where no part
		// covers it, as at (67, 77).
		s.getBackGeoms().add(back);
		GLine fore = new GLine();
		fore.setPoints(25, 0, 25, 50);
		fore.setGeomColor(Color.ORANGE);
		// After the shift the fore line sits at x = 35 and is drawn over the red fill, as checked
		// at (35, 60).
		s.getGeoms().add(fore);

		Canvas c = new Canvas();
		s.draw(c.g);
		assertEquals(Color.RED, c.at(30, 40));
		assertTrue(c.near(10, 40, Color.BLUE));
		assertEquals(Color.GREEN, c.at(67, 77));
		assertTrue(c.near(35, 60, Color.ORANGE));
		assertTrue(c.near(30, 120, Color.MAGENTA));
		assertEquals(Color.RED, c.at(135, 40));
		assertTrue(c.near(135, 20, Color.BLUE));
		assertFalse(c.near(160, 40, Color.BLUE));
		assertFalse(c.near(135, 70, Color.BLUE));

		Canvas white = new Canvas();
		// With the back rectangle cleared, (30, 40) reads white instead of red, while the blue
		// edge remains.
		s.fill = Scene2D.FILL_WHITE;
		s.getBackGeoms().clear();
		s.draw(white.g);
		assertEquals(Color.WHITE, white.at(30, 40));
		assertTrue(white.near(10, 40, Color.BLUE));

		Canvas none = new Canvas();
		s.fill = Scene2D.FILL_NONE;
		// With no fill, the green back rectangle shows through the square at (30, 40).
		s.getBackGeoms().add(back);
		s.draw(none.g);
		assertEquals(Color.GREEN, none.at(30, 40));
	}

	@Test
	public void drawShapeAreaLineAndRecolour() {
		Scene2D s = scene();
		s.fill = Scene2D.FILL_COLOR;
		SPolygon2D p = square(0, 0, 40, 20);
		p.group_id_color = 2;
		s.parts.add(p);
		SPolygon2D other = square(0, 0, 10, 10);
		other.group_id_color = 3;
		s.parts.add(other);
		// Only parts whose group_id_color is 2 take the new colour; the group 3 square keeps red.
		s.updateFillColor(2, Color.CYAN);
		assertEquals(Color.CYAN, p.fillColor);
		assertEquals(Color.RED, other.fillColor);
		s.parts.remove(other);

		Canvas c = new Canvas();
		LocalAxis2Df axis = new LocalAxis2Df();
		axis.mX = 100;
		// The 40 by 20 square covers (90, 70) but not (120, 60). This fits a quarter turn of (x,
		// y) to (-y, x) then a shift of (100, 50), giving x 80..100 and y 50..90.
		s.drawShape(c.g, null, Color.BLUE, 0, 50, Math.PI / 2, axis);
		assertEquals(Color.CYAN, c.at(90, 70));
		assertEquals(Color.WHITE, c.at(120, 60));

		Canvas area = new Canvas();
		s.set(10, 10, 150, 150);
		s.drawAreaLine(area.g, Color.BLUE);
		// The blue pixels in the band along the top side, y = 10 from x = 10 to 150, must number
		// between 50 and 130, and the inside stays white.
		assertTrue(area.count(10, 9, 150, 11, Color.BLUE) > 50);
		assertTrue(area.count(10, 9, 150, 11, Color.BLUE) < 130);
		assertEquals(Color.WHITE, area.at(80, 80));
	}

	@Test
	public void saveAndLoadKeepTheSceneWhole() {
		Scene2D s = scene();
		s.set(1, 2, 3, 4);
		s.fill = Scene2D.FILL_NONE;
		s.width = 640;
		s.height = 480;
		s.section = true;
		s.profiles = new double[] { 10, 20.5 };
		s.o = new SVector3d(5, 6, 7);
		s.w = new SVector3d(0, 0, -1);
		s.getLocalAxis().mRot = 0.25f;
		s.parts.add(square(0, 0, 5, 5));

		GLine line = new GLine();
		line.setPoints(1, 2, 3, 4);
		line.setLineColor(Color.RED);
		line.setLineType(IRichGraphics.LINE_DASH_1);
		s.getBackGeoms().add(line);
		GPolygon poly = new GPolygon();
		poly.getPoints().add(new GPoint2Df(0, 0));
		poly.getPoints().add(new GPoint2Df(10, 0));
		poly.getPoints().add(new GPoint2Df(10, 10));
		poly.setHatchmode(TerraceGeometory.HATCH_LINE_2);
		poly.setHatchPitch(15);
		poly.setFillArea(false);
		poly.setClosePath(false);
		KLineType custom = new KLineType(2.5f, new float[] { 3, 1 });
		poly.setLineType(custom);
		s.getGeoms().add(poly);
		GRect2d rect = new GRect2d();
		rect.setPoint(0, 0, 9, 8);
		rect.setGeomColor(Color.GREEN);
		rect.setDrawLine(false);
		s.getGeoms().add(rect);
		GCircle2d circle = new GCircle2d();
		circle.setRadius(7);
		s.getGeoms().add(circle);
		GSunpo sunpo = new GSunpo();
		sunpo.setPoint(0, 0, 900, 0);
		sunpo.setLabel("900");
		sunpo.setOffset(-30);
		sunpo.setArrowSize(50);
		s.getGeoms().add(sunpo);
		// Marked not to save, so the loaded scene holds four geometries, not five.
		GLine unsaved = new GLine();
		unsaved.setSaveGeom(false);
		s.getGeoms().add(unsaved);

		ObjectFolder folder = new ObjectFolder("");
		// The flagged save also stores the parts; the one-argument save at the end drops them.
		s.save(folder, true);
		// Built with an empty description, yet desc comes back as plan, so load restores it.
		Scene2D l = new Scene2D("");
		l.load(folder);

		assertEquals(3, l.x2, 0);
		assertEquals(Scene2D.FILL_NONE, l.fill);
		assertEquals(640, l.width, 0);
		assertTrue(l.section);
		assertEquals("plan", l.desc);
		assertArrayEquals(new double[] { 10, 20.5 }, l.profiles, 0);
		assertEquals(7, l.o.z, 0);
		assertEquals(1, l.u.x, 0);
		assertEquals(-1, l.w.z, 0);
		assertEquals(200, l.viewport.maxu, 0);
		assertEquals(-100, l.viewport.minz, 0);
		assertEquals(0.25f, l.getLocalAxis().mRot, 0);

		assertEquals(1, l.parts.size());
		SPolygon2D part = (SPolygon2D) l.parts.get(0);
		assertEquals(5, part.points[2].y, 0);
		assertEquals(Color.RED, part.fillColor);

		assertEquals(1, l.getBackGeoms().size());
		GLine lineL = (GLine) l.getBackGeoms().get(0);
		assertEquals(4, lineL.pb.y, 0);
		assertEquals(Color.RED, lineL.getLineColor());
		ObjectFolder f = new ObjectFolder("");
		lineL.save(f);
		// The line type is stored by its LineType name; the custom KLineType below is stored as
		// its own node and reads back equal.
		assertEquals(LineType.LINE_DASH_1.name(), lineTypeName(f));

		assertEquals(4, l.getGeoms().size());
		GPolygon polyL = (GPolygon) l.getGeoms().get(0);
		assertEquals(3, polyL.getPoints().size());
		assertEquals(TerraceGeometory.HATCH_LINE_2, polyL.getHatchmode());
		assertEquals(15, polyL.getHatchPitch());
		assertFalse(polyL.isFillArea());
		assertFalse(polyL.isClosePath());
		ObjectFolder pf = new ObjectFolder("");
		polyL.save(pf);
		ObjectFolder lt = (ObjectFolder) ((ObjectFolder) pf.getNode(GeomNodeName.lineType.name())).getNode("LINETYPE");
		KLineType read = new KLineType();
		KLineType.readData(lt, read);
		assertEquals(custom, read);
		GRect2d rectL = (GRect2d) l.getGeoms().get(1);
		assertEquals(9, rectL.x2, 0);
		assertEquals(Color.GREEN, rectL.getGeomColor());
		assertFalse(rectL.isDrawLine());
		assertTrue(l.getGeoms().get(2) instanceof GCircle2d);
		GSunpo sunpoL = (GSunpo) l.getGeoms().get(3);
		assertEquals("900", sunpoL.getLabel());
		assertEquals(50, sunpoL.getArrowSize(), 0);

		Scene2D plain = scene();
		plain.parts.add(square(0, 0, 5, 5));
		ObjectFolder pfolder = new ObjectFolder("");
		plain.save(pfolder);
		Scene2D pl = new Scene2D("");
		pl.load(pfolder);
		// The one-argument save drops the parts, and profiles, never set on this scene, load as
		// null.
		assertTrue(pl.parts.isEmpty());
		assertNull(pl.profiles);
	}

	/** the line type name a geometry saved */
	private static String lineTypeName(ObjectFolder f) {
		return ObjectFolder.getNodeString(((ObjectFolder) f.getNode(GeomNodeName.lineType.name())).getNode(GeomNodeName.type.name()));
	}
}
