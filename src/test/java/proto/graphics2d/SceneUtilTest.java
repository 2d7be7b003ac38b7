/*
 * Checks SceneUtil turning box shapes into Scene2D parts. A box seen along its axis gives only its
 * near face as a polygon, the viewport's depth range drops faces, and parts come out in depth
 * order. Section scenes cut faces into lines at profile heights. GenericSceneUpdater is checked to
 * fill each scene only from used ModelSets.
 */
package proto.graphics2d;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

import model.item.ModelSet;
import model.primitive.LsShape;
import model.primitive.SBox;
import model.shape.primitive.SVector3d;
import model.util.Primitive2DGenerator;
import model.util.SurfaceModelTranslatorTest;
import model2d.Primitive2D;
import model2d.SLine2D;
import model2d.SPolygon2D;

public class SceneUtilTest {

	private static Scene2D scene(boolean section) {
		Scene2D s = new Scene2D("top");
		s.o = new SVector3d();
		s.u = new SVector3d(1, 0, 0);
		s.v = new SVector3d(0, 1, 0);
		s.w = new SVector3d(0, 0, 1);
		s.section = section;
		return s;
	}

	private static Vector<LsShape> shapes(SBox... boxes) {
		Vector<LsShape> shapes = new Vector<LsShape>();
		// Shapes come through Primitive2DGenerator, one LsShape per box.
		for (SBox b : boxes) Primitive2DGenerator.getInstance().addNewSweep(shapes, b, null);
		return shapes;
	}

	@Test
	public void boxSeenFromAboveGivesItsTopFace() {
		Scene2D s = scene(false);
		SceneUtil.addShape(s, shapes(SurfaceModelTranslatorTest.box(0, 0, 0)));
		assertEquals(1, s.parts.size());
		SPolygon2D top = (SPolygon2D) s.parts.get(0);
		assertEquals(4, top.points.length);
		// Only the top face at z = 5 remains, with its normal along w and all its edges drawn.
		for (SVector3d p : top.points) assertEquals(5, p.z, 1e-9);
		assertEquals(1, top.normal.z, 1e-9);
		assertTrue(top.drawAllEdge);

		Scene2D side = scene(false);
		side.v = new SVector3d(0, 0, 1);
		// Viewed with v up and w along -y, the one part is the face at y = 0, whose depth along w
		// is 0.
		side.w = new SVector3d(0, -1, 0);
		SceneUtil.addShapeProjective(side, shapes(SurfaceModelTranslatorTest.box(0, 0, 0)));
		assertEquals(1, side.parts.size());
		assertEquals(0, ((SPolygon2D) side.parts.get(0)).points[0].z, 1e-9);
	}

	@Test
	public void facesOutOfRangeAreLeftOutAndPartsSortByDepth() {
		Scene2D low = scene(false);
		// The depth range ends at 3, below the top face at 5, so nothing is kept.
		low.viewport.set(-100, 100, -100, 100, -100, 3);
		SceneUtil.addShapeProjective(low, shapes(SurfaceModelTranslatorTest.box(0, 0, 0)));
		assertTrue(low.parts.isEmpty());

		SBox flagged = SurfaceModelTranslatorTest.box(0, 0, 0);
		flagged.drawAllEdge = false;
		flagged.drawEdge = new boolean[] { true, false, true, false };
		Scene2D s = scene(false);
		// The high box (top at 15) is added first and the flagged one (top at 5) second. Yet the
		// lower depth comes first in parts, and the per-edge flags pass through to that part.
		SceneUtil.addShapeProjective(s, shapes(SurfaceModelTranslatorTest.box(20, 0, 10), flagged));
		assertEquals(2, s.parts.size());
		SPolygon2D lower = (SPolygon2D) s.parts.get(0);
		assertEquals(5, lower.points[0].z, 1e-9);
		assertEquals(15, ((SPolygon2D) s.parts.get(1)).points[0].z, 1e-9);
		assertTrue(!lower.drawAllEdge);
		assertArrayEquals(new boolean[] { true, false, true, false }, lower.drawEdge);
	}

	@Test
	public void sectionCutsFacesAtEachProfile() {
		Scene2D s = scene(true);
		// With no profiles set, the four side faces each give one 10-long line, the square's
		// sides.
		s.viewport.set(-100, 100, -100, 100, -100, 2);
		SceneUtil.addShape(s, shapes(SurfaceModelTranslatorTest.box(0, 0, 0)));
		assertEquals(4, s.parts.size());
		for (Primitive2D p : s.parts) {
			SLine2D l = (SLine2D) p;
			assertEquals(10, Math.hypot(l.u2 - l.u1, l.v2 - l.v1), 1e-9);
		}

		Scene2D two = scene(true);
		// The box spans z 0 to 5, so profiles 1 and 4 each cut the four sides and 9 cuts nothing:
		// 8 lines.
		two.profiles = new double[] { 1, 4, 9 };
		SceneUtil.addShapeSection(two, shapes(SurfaceModelTranslatorTest.box(0, 0, 0)));
		assertEquals(8, two.parts.size());

		SBox diamond = new SBox();
		// A diamond in the xz plane, swept 10 along y, whose side corners lie at z = 5. The cut
		// there gives 10-long lines along y from the sweep faces, and 20-long lines from x = -10
		// to 10 across the two end faces.
		diamond.points = new double[][] { { 0, 0, 0 }, { 10, 0, 5 }, { 0, 0, 10 }, { -10, 0, 5 } };
		diamond.dir = new double[] { 0, 10, 0 };
		Scene2D cut = scene(true);
		cut.profiles = new double[] { 5 };
		SceneUtil.addShapeSection(cut, shapes(diamond));
		int across = 0;
		for (Primitive2D p : cut.parts) {
			SLine2D l = (SLine2D) p;
			double length = Math.hypot(l.u2 - l.u1, l.v2 - l.v1);
			assertTrue(length == 10 || length == 20);
			if (length == 20) across++;
		}
		assertEquals(2, across);
	}

	@Test
	public void updaterDrawsUsedModelSetsIntoEachScene() {
		ModelSet used = new ModelSet();
		used.getItem().getPrimitives().add(SurfaceModelTranslatorTest.box(0, 0, 0));
		used.getItem().setAxis(500, 500, 1);
		used.getItem().setFL(50);
		ModelSet unused = new ModelSet();
		unused.getItem().getPrimitives().add(SurfaceModelTranslatorTest.box(30, 0, 0));
		unused.getItem().setUsed(false);
		List<ModelSet> models = Arrays.asList(used, unused);
		Scene2D top = scene(false);
		Scene2D section = scene(true);
		section.profiles = new double[] { 2 };

		// The unused set adds nothing, so top has one part. Its points stay within the box at x
		// 0..10 and z 5, despite the axis and FL set above.
		new GenericSceneUpdater().updateScene(models, new Scene2D[] { top, section });
		assertEquals(1, top.parts.size());
		for (SVector3d p : ((SPolygon2D) top.parts.get(0)).points) {
			assertTrue(p.x >= 0 && p.x <= 10 && p.z == 5);
		}
		assertEquals(4, section.parts.size());
		Vector<LsShape> after = new Vector<LsShape>();
		// The box sits among the item's primitives and the set's parts make no shapes, so the part
		// drawn above came from the item.
		used.getParts().create2DShape(after, null, null);
		assertTrue(after.isEmpty());
	}
}
