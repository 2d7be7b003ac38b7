/*
 * Checks that SurfaceModelTranslator turns box, cylinder, cone and torus primitives into LsShape
 * faces whose edges name the faces on both sides. It also checks that Primitive2DGenerator appends
 * one shape per primitive to a list, and that FreeSweepUtil sweeps a profile along a
 * TrajectoryManager. Small builders set fixed primitive fields. Each test checks face and vertex
 * counts, positions, and the edge links through assertClosed.
 */
package model.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

import model.primitive.LsEdge;
import model.primitive.LsShape;
import model.primitive.LsSurface;
import model.primitive.SBox;
import model.primitive.SCone;
import model.primitive.SCylinder;
import model.primitive.STorus;
import model.shape.primitive.SMatrix4d;
import model.shape.primitive.SVector3d;
import model2d.GeomHatchPattern;

public class SurfaceModelTranslatorTest {

	/**
	 * One translator instance serves every test; each create call takes the primitive and an
	 * optional SMatrix4d, null for none.
	 */
	private final SurfaceModelTranslator translator = SurfaceModelTranslator.getInstance();

	/** a square profile on z = 0 extruded up by 5 */
	public static SBox box(double x, double y, double z) {
		SBox box = new SBox();
		// Corners of a 10 by 10 square at height z, in counter-clockwise order seen from above;
		// SceneUtilTest builds its shapes from this too.
		box.points = new double[][] { { x, y, z }, { x + 10, y, z }, { x + 10, y + 10, z }, { x, y + 10, z } };
		// With this vector the tests expect the box's vertices to reach z + 5, so box(0, 0, 0)
		// spans z 0 to 5.
		box.dir = new double[] { 0, 0, 5 };
		return box;
	}

	private static SCylinder cylinder() {
		SCylinder cylinder = new SCylinder();
		cylinder.center = new double[] { 0, 0, 0 };
		cylinder.radius = 5;
		cylinder.dir = new double[] { 0, 0, 20 };
		// Eight divisions give the 8 side faces and 16 ring vertices counted below.
		cylinder.divideCount = 8;
		return cylinder;
	}

	private static SCone cone() {
		SCone cone = new SCone();
		cone.center = new double[] { 0, 0, 0 };
		cone.radius = 6;
		cone.dir = new double[] { 0, 0, 12 };
		return cone;
	}

	private static STorus torus() {
		STorus torus = new STorus();
		torus.center = new double[] { 0, 0, 0 };
		torus.u = new double[] { 1, 0, 0 };
		torus.v = new double[] { 0, 1, 0 };
		torus.normal = new double[] { 0, 0, 1 };
		torus.radiusMajor = 20;
		torus.radiusMinor = 2;
		return torus;
	}

	/** every edge of every face has a face on both sides, one of them this face */
	private static void assertClosed(LsShape shape) {
		for (LsSurface s : shape.getSurfaces()) {
			for (LsEdge e : s.getEdges()) {
				assertNotNull(e.surface1);
				assertNotNull(e.surface2);
				assertTrue(e.surface1 == s || e.surface2 == s);
			}
		}
	}

	@Test
	public void boxBecomesSixLinkedFacesWithItsAttributes() {
		SBox box = box(0, 0, 0);
		box.fillColor = Color.RED;
		box.hatchPattern2d = GeomHatchPattern.HATCH_LINE_2;
		box.projection2dVisible = false;
		box.group_id_color = 4;
		box.group_id_object = 9;
		LsShape shape = translator.create(box, null);
		// Four sides plus top and bottom make 6 faces over 8 corners. The shape's edge colour is
		// black and its section visible, though neither is set on the box.
		assertEquals(6, shape.getSurfaces().size());
		assertEquals(8, shape.getVertices().length);
		assertClosed(shape);
		assertEquals(Color.RED, shape.fillColor);
		assertEquals(Color.BLACK, shape.edgeColor);
		assertEquals(GeomHatchPattern.HATCH_LINE_2, shape.hatchPattern2d);
		assertFalse(shape.projection2dVisible);
		assertTrue(shape.section2dVisible);
		assertEquals(4, shape.group_id_color);
		assertEquals(9, shape.group_id_object);

		// A quarter turn about z plus a shift of 100 in x maps (x, y, z) to (100 - y, x, z). So y
		// in 0..10 lands x in 90..100, and z still tops out at 5.
		SMatrix4d m = new SMatrix4d();
		m.e00 = 0;
		m.e01 = -1;
		m.e10 = 1;
		m.e11 = 0;
		m.e03 = 100;
		LsShape moved = translator.create(box, m);
		double maxX = -1e9, minX = 1e9, maxZ = -1e9;
		for (SVector3d p : moved.getVertices()) {
			maxX = Math.max(maxX, p.x);
			minX = Math.min(minX, p.x);
			maxZ = Math.max(maxZ, p.z);
		}
		assertEquals(100, maxX, 1e-6);
		assertEquals(90, minX, 1e-6);
		assertEquals(5, maxZ, 1e-6);

		box.drawTop = false;
		box.drawAllSide = false;
		// With the top off and only sides 0 and 2 drawn, the bottom and two sides remain: 3 faces.
		box.drawSide = new boolean[] { true, false, true, false };
		assertEquals(3, translator.create(box, null).getSurfaces().size());
	}

	@Test
	public void cylinderAndConesBecomeLinkedFaces() {
		LsShape c = translator.create(cylinder(), null);
		// 8 sides plus two caps make 10 faces; two rings of 8 give 16 vertices, all at radius 5
		// from the axis.
		assertEquals(10, c.getSurfaces().size());
		assertEquals(16, c.getVertices().length);
		assertClosed(c);
		for (SVector3d p : c.getVertices()) {
			assertEquals(5, Math.hypot(p.x, p.y), 1e-9);
		}

		SCone cone = cone();
		LsShape whole = translator.create(cone, null);
		// With no divide count set, the whole cone gives 13 faces and 13 vertices, which fits 12
		// sides, a base and one apex.
		assertEquals(13, whole.getSurfaces().size());
		assertEquals(13, whole.getVertices().length);
		assertClosed(whole);

		// Cutting at 6, half the height of 12, narrows the top to radius 3, half of 6. The 12
		// sides plus base and cut face make 14 faces on two rings of 12 vertices.
		cone.cutShape = true;
		cone.cutHeight = 6;
		LsShape cut = translator.create(cone, null);
		assertEquals(14, cut.getSurfaces().size());
		assertEquals(24, cut.getVertices().length);
		assertClosed(cut);
		for (SVector3d p : cut.getVertices()) {
			if (p.z > 0) assertEquals(3, Math.hypot(p.x, p.y), 1e-9);
		}

		// Without the cut face only the ownership half of assertClosed is checked: each edge still
		// names the face that lists it.
		cone.dispCutSurface = false;
		LsShape open = translator.create(cone, null);
		assertEquals(13, open.getSurfaces().size());
		for (LsSurface s : open.getSurfaces()) {
			for (LsEdge e : s.getEdges()) assertTrue(e.surface1 == s || e.surface2 == s);
		}
	}

	@Test
	public void torusRingAndPartWithEndFaces() {
		STorus torus = torus();
		LsShape ring = translator.create(torus, null);
		// Halving the extent below halves the 24 but not the 12, so 24 counts steps round the ring
		// and 12 steps round the tube.
		assertEquals(24 * 12, ring.getSurfaces().size());
		assertEquals(24 * 12, ring.getVertices().length);
		assertClosed(ring);

		torus.radExtent = Math.PI;
		LsShape part = translator.create(torus, null);
		// Half a turn keeps 12 of the 24 steps and adds one face at each open end; turning
		// drawStart off drops one of them.
		assertEquals(12 * 12 + 2, part.getSurfaces().size());
		assertClosed(part);
		torus.drawStart = false;
		assertEquals(12 * 12 + 1, translator.create(torus, null).getSurfaces().size());
	}

	@Test
	public void generatorAddsEachShapeToTheList() {
		Primitive2DGenerator gen = Primitive2DGenerator.getInstance();
		Vector<LsShape> shapes = new Vector<LsShape>();
		// Each add call appends one shape, in call order, with the same face counts the translator
		// gives.
		gen.addNewSweep(shapes, box(0, 0, 0), null);
		gen.addCylinder(shapes, cylinder(), null);
		gen.addCone(shapes, cone(), null);
		gen.addTorus(shapes, torus(), null);
		assertEquals(4, shapes.size());
		assertEquals(6, shapes.get(0).getSurfaces().size());
		assertEquals(10, shapes.get(1).getSurfaces().size());
		assertEquals(13, shapes.get(2).getSurfaces().size());
		assertEquals(24 * 12, shapes.get(3).getSurfaces().size());
	}

	@Test
	public void freeSweepMakesASideFacePerEdgeAndStep() {
		List<SVector3d> profile = new ArrayList<SVector3d>();
		profile.add(new SVector3d(0, 0, 0));
		profile.add(new SVector3d(4, 0, 0));
		profile.add(new SVector3d(4, 4, 0));
		profile.add(new SVector3d(0, 4, 0));
		// Trajectory indices 0 to 2; each matrix sets e23, the z shift, to 10 per index, putting
		// profile copies at z 0, 10 and 20.
		TrajectoryManager lift = new TrajectoryManager() {
			public int getStartIndex() {
				return 0;
			}

			public int getEndIndex() {
				return 2;
			}

			public void setMatrix(int index, SMatrix4d mat) {
				mat.e23 = index * 10;
			}
		};
		FreeSweepUtil sweep = new FreeSweepUtil();
		LsShape closed = sweep.createShape(profile, lift, true, true, false);
		// Three copies of the 4-point profile give 12 vertices. Two steps times 4 edges give 8
		// side faces, and 2 caps make 10.
		assertEquals(4 * 2 + 2, closed.getSurfaces().size());
		assertEquals(12, closed.getVertices().length);
		assertClosed(closed);
		double maxZ = 0;
		for (SVector3d p : closed.getVertices()) maxZ = Math.max(maxZ, p.z);
		assertEquals(20, maxZ, 0);
		LsSurface side = closed.getSurfaces().get(0);
		// The first side face is expected as surface2 of its own first edge, not surface1.
		assertSame(side.getEdges().get(0).surface2, side);

		// Other flag settings drop faces: the first call here gives only the 8 side faces, the
		// second 9.
		assertEquals(8, sweep.createShape(profile, lift, true, false, true).getSurfaces().size());
		assertEquals(9, sweep.createShape(profile, lift, false, true, false).getSurfaces().size());
	}
}
