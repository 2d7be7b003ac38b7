/*
 * Checks that the Swing and AWT panels from Panel3DFactory, and ProtoPanel3D, pass an RGB buffer
 * matching their size to a registered IScreen3D. They must also pass each AWT mouse, key and wheel
 * event to it, and nothing once it is removed. Recorder logs each call as a string, and sendEvents
 * calls the panel's listener methods directly with built events. assertHandsOn compares the log
 * with ALL before and after removal.
 */
package option.threed.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;

import option.threed.IScreen3D;
import option.threed.ProtoPanel3D;

public class Panel3DTest {

	/** a screen that records what reaches it */
	static class Recorder implements IScreen3D {
		int[] rgb;
		int width, height;
		/**
		 * One entry per call in arrival order. Enter and exit are never sent, so a passing run
		 * logs exactly the six entries of ALL.
		 */
		final List<String> calls = new ArrayList<String>();

		public void updateBuffer(int[] rgb, int width, int height) {
			this.rgb = rgb;
			this.width = width;
			this.height = height;
		}

		public void mouseMoved(int x, int y, int modifiers) {
			calls.add("moved " + x + "," + y);
		}

		public void mouseDragged(int x, int y, int modifiers) {
			calls.add("dragged " + x + "," + y);
		}

		public void mouseReleased(int x, int y, int modifiers) {
			calls.add("released " + x + "," + y);
		}

		public void keyPressed(int keyCode, int modifiers) {
			calls.add("pressed " + keyCode);
		}

		public void keyReleased(int keyCode) {
			calls.add("keyReleased " + keyCode);
		}

		public void mouseWheelMoved(int rotation) {
			calls.add("wheel " + rotation);
		}

		public void mouseEntered(int x, int y) {
			calls.add("entered");
		}

		public void mouseExited(int x, int y) {
			calls.add("exited");
		}
	}

	/** sends one of each event through the panel's own listeners */
	private static void sendEvents(Component c, Object panel) {
		// Each cast fails the test unless the panel itself implements that listener interface.
		java.awt.event.MouseMotionListener motion = (java.awt.event.MouseMotionListener) panel;
		java.awt.event.MouseListener mouse = (java.awt.event.MouseListener) panel;
		java.awt.event.KeyListener key = (java.awt.event.KeyListener) panel;
		java.awt.event.MouseWheelListener wheel = (java.awt.event.MouseWheelListener) panel;
		// The MouseEvent arguments are source, id, time, modifiers, x, y, click count and popup
		// flag; the x, y pairs are what the screen must log.
		motion.mouseMoved(new MouseEvent(c, MouseEvent.MOUSE_MOVED, 0, 0, 3, 4, 0, false));
		motion.mouseDragged(new MouseEvent(c, MouseEvent.MOUSE_DRAGGED, 0, 0, 5, 6, 1, false));
		mouse.mouseReleased(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, 0, 0, 7, 8, 1, false));
		key.keyPressed(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED));
		key.keyReleased(new KeyEvent(c, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED));
		// Scroll amount 3 and rotation -2; only the rotation reaches the screen.
		wheel.mouseWheelMoved(new MouseWheelEvent(c, MouseEvent.MOUSE_WHEEL, 0, 0, 1, 1, 0, false,
				MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, -2));
	}

	private static final List<String> ALL = java.util.Arrays.asList("moved 3,4", "dragged 5,6", "released 7,8",
			"pressed " + KeyEvent.VK_UP, "keyReleased " + KeyEvent.VK_UP, "wheel -2");

	/** adds a screen to a panel of the size, checks what reaches it, removes it and checks nothing more does */
	private static Recorder assertHandsOn(Component c, Object panel, Consumer<IScreen3D> add, Consumer<IScreen3D> remove, int width, int height) {
		Recorder screen = new Recorder();
		// Adding a screen to an already sized panel must hand it a width * height buffer at once,
		// without any paint.
		add.accept(screen);
		assertEquals(width, screen.width);
		assertEquals(height, screen.height);
		assertEquals(width * height, screen.rgb.length);
		sendEvents(c, panel);
		assertEquals(ALL, screen.calls);
		remove.accept(screen);
		sendEvents(c, panel);
		// Still six calls: after removal, the repeated events no longer reach this screen.
		assertEquals(6, screen.calls.size());
		return screen;
	}

	@Test
	public void factoryPanelsHandTheirBufferAndEventsToTheScreen() {
		for (boolean swing : new boolean[] { true, false }) {
			IPanel3D panel = Panel3DFactory.createPanel(swing, 64, 48);
			Component c = panel.getComponent();
			// The panel object is its own component, and the flag picks the Swing or the AWT
			// class.
			assertSame(panel, c);
			assertEquals(swing ? option.threed.ui.swing.Panel3D.class : option.threed.ui.awt.Panel3D.class, c.getClass());
			assertEquals(new Dimension(64, 48), c.getPreferredSize());
			Recorder early = new Recorder();
			// Registered before setSize; after sizing and one paint it holds a 64 * 48 buffer.
			panel.add3DUI(early);
			c.setSize(64, 48);
			c.paint(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB).getGraphics());
			assertEquals(64 * 48, early.rgb.length);

			assertHandsOn(c, panel, panel::add3DUI, panel::remove3DUI, 64, 48);
			assertEquals(64, panel.getScreenWidth());
		}
		// The overload without a size picks the same classes by flag.
		assertTrue(Panel3DFactory.createPanel(true) instanceof option.threed.ui.swing.Panel3D);
		assertTrue(Panel3DFactory.createPanel(false) instanceof option.threed.ui.awt.Panel3D);
	}

	@Test
	public void protoPanelHandsItsBufferAndEventsToTheScreen() {
		ProtoPanel3D panel = new ProtoPanel3D(30, 20);
		assertEquals(new Dimension(30, 20), panel.getPreferredSize());
		// The buffer follows the size set here, 40 by 25, not the 30 by 20 preferred size.
		panel.setSize(40, 25);
		Recorder screen = assertHandsOn(panel, panel, panel::add3DUI, panel::remove3DUI, 40, 25);
		// The screen receives the panel's own array, the same object.
		assertSame(panel.getRGB(), screen.rgb);
	}
}
