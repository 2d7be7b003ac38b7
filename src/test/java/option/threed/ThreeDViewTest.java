/*
 * Checks Shape3DUtil camera placement for orthogonal and perspective views, plus the defaults,
 * reset and copy of View3D and the bounds kept by Area3D. It also checks how Proto3DController
 * reacts to buffers, mouse moves and ThreeDInfo. CountingController replaces rendering with a
 * counter so update calls can be counted.
 */
package option.threed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

import model.entity.ThreeDInfo;

public class ThreeDViewTest {

	/** a renderer that counts its updates */
	static class CountingController extends Proto3DController {
		int updates;

		@Override
		public void update() {
			updates++;
		}

		public void keyReleased(int keyCode) {
		}

		public void mouseWheelMoved(int rotation) {
		}

		public void mouseEntered(int x, int y) {
		}

		public void mouseExited(int x, int y) {
		}
	}

	private static Vector<double[]> points(double[]... p) {
		Vector<double[]> v = new Vector<double[]>();
		for (double[] d : p) v.add(d);
		return v;
	}

	@Test
	public void orthogonalCameraStandsBackFarEnoughForEveryPoint() {
		Vector<double[]> list = points(new double[] { 1, 12, 3 }, new double[] { 1, 2, 8 }, new double[] { 4, 2, 3 });
		float[] c = Shape3DUtil.getDefaultCameraPosition(1, 2, 3, 1, 0, 0, Math.PI / 2, 1, 25, 25, 0, 0, 1, list, true);
		// The second triple sits 20 along (1, 0, 0) from (1, 2, 3). With the two 25 arguments set
		// to 0 below, the offset drops to 10, the farthest any listed point lies from (1, 2, 3).
		assertArrayEquals(new float[] { 1, 2, 3, 21, 2, 3 }, c, 1e-5f);

		float[] wide = Shape3DUtil.getDefaultCameraPosition(1, 2, 3, 1, 0, 0, Math.PI / 2, 1, 0, 0, 0, 0, 1, list, true);
		assertEquals(11, wide[3], 1e-5f);
	}

	@Test
	public void perspectiveCameraGivesEyeTargetDepthClipAndRenderShares() {
		Vector<double[]> list = points(new double[] { 0, -10, -10 }, new double[] { 0, 10, 10 },
				new double[] { 0, 10, -10 }, new double[] { 0, -10, 10 });
		// Four points at plus and minus 10 in y and z, viewed along x with a 90 degree field. The
		// stand-off c[3] - c[0] is expected to be 10, index 7 twice that (20) and index 6 a
		// quarter (2.5).
		float[] c = Shape3DUtil.getDefaultCameraPosition(0, 0, 0, 1, 0, 0, Math.PI / 2, 1, 0, 0, 0, 0, 1, list, false);
		assertEquals(10, c.length);
		assertEquals(0, c[1], 1e-4f);
		assertEquals(0, c[2], 1e-4f);
		float distance = c[3] - c[0];
		assertEquals(10, distance, 1e-4f);
		assertEquals(c[1], c[4], 1e-4f);
		assertEquals(distance * 2, c[7], 1e-4f);
		assertEquals(distance * 0.25f, c[6], 1e-4f);
	}

	@Test
	public void viewDefaultsAnglesCopyAndArea() {
		View3D view = new View3D();
		view.setDefault();
		assertEquals(-500, view.o.x, 0);
		assertEquals(500, view.o.z, 0);
		assertEquals(1, view.up.z, 0);
		assertEquals(-Math.PI * 3 / 4, view.angleTheta, 1e-12);
		// The expected angles fit an eye 500 up at horizontal distance sqrt(2) * 500, in the
		// -3pi/4 direction.
		assertEquals(Math.atan2(500, Math.sqrt(2) * 500), view.anglePhi, 1e-12);

		view.def_o.set(0, 300, 0);
		view.o.set(9, 9, 9);
		view.org_distance = 42;
		// Resetting copies def_o into o and org_distance into distance. From (0, 300, 0), straight
		// along +y and level, theta is pi/2 and phi 0.
		view.setToDefaultView();
		assertEquals(300, view.o.y, 0);
		assertEquals(Math.PI / 2, view.angleTheta, 1e-12);
		assertEquals(0, view.anglePhi, 1e-12);
		assertEquals(42, view.distance, 0);

		View3D copy = new View3D();
		view.screenx = 640;
		copy.copy(view);
		assertEquals(300, copy.o.y, 0);
		assertEquals(300, copy.def_o.y, 0);
		assertEquals(42, copy.org_distance, 0);
		assertEquals(640, copy.screenx);
		// A null source leaves the copy as it was.
		copy.copy(null);
		assertEquals(640, copy.screenx);

		Area3D area = new Area3D();
		area.init();
		// Each check widens the per-axis minimum and maximum, so (1, -2, 3) and (-4, 5, 0) give
		// mins (-4, -2, 0) and maxes (1, 5, 3).
		area.check(1, -2, 3);
		area.check(-4, 5, 0);
		assertArrayEquals(new double[] { -4, -2, 0, 1, 5, 3 },
				new double[] { area.minx, area.miny, area.minz, area.maxx, area.maxy, area.maxz }, 0);
	}

	@Test
	public void controllerUpdatesOnNewBuffersAndTracksTheMouse() {
		CountingController c = new CountingController();
		int[] buffer = new int[12];
		c.updateBuffer(buffer, 4, 3);
		// The same array and size again trigger no update. A swapped size or a new array of the
		// same size each trigger one, for 3 in all.
		c.updateBuffer(buffer, 4, 3);
		assertEquals(1, c.updates);
		c.updateBuffer(buffer, 3, 4);
		c.updateBuffer(new int[12], 3, 4);
		assertEquals(3, c.updates);

		c.mouseMoved(10, 10, 0);
		c.mouseDragged(15, 7, 0);
		assertEquals(5, c.getDx());
		assertEquals(-3, c.getDy());
		// The release is measured from the drag point (15, 7), not from the move point, giving dx
		// -1 and dy 0.
		c.mouseReleased(14, 7, 0);
		assertEquals(-1, c.getDx());
		assertEquals(0, c.getDy());

		ThreeDInfo info = new ThreeDInfo();
		info.mX1 = 1f;
		info.mY1 = 2f;
		info.mZ1 = 3f;
		info.mX2 = 4f;
		info.mY2 = 5f;
		info.mZ2 = 6f;
		info.mX3 = 0f;
		info.mY3 = 0f;
		info.mZ3 = 1f;
		info.mAnglePhi = 0.5f;
		info.mAngleTheta = -1.5f;
		info.mDistance = 700f;
		info.mDx = 8;
		info.mDy = -9;
		c.setThreeDInfo(info);
		// The second point triple lands in the view's target t, and every field comes back
		// unchanged through getThreeDInfo.
		assertEquals(6, c.getView3d().t.z, 0);
		ThreeDInfo back = c.getThreeDInfo();
		assertEquals(2f, back.mY1, 0);
		assertEquals(4f, back.mX2, 0);
		assertEquals(1f, back.mZ3, 0);
		assertEquals(0.5f, back.mAnglePhi, 0);
		assertEquals(-1.5f, back.mAngleTheta, 0);
		assertEquals(700f, back.mDistance, 0);
		assertEquals(8, back.mDx);
		assertEquals(-9, back.mDy);
	}
}
