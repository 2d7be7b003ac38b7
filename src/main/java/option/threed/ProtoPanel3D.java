/*
 * A Swing panel that keeps an off-screen integer-RGB image the size of the panel and hands that
 * image's pixel array to an attached IScreen3D, which draws into it. It also forwards mouse, wheel
 * and key input to that screen. checkImage reallocates the image whenever the size changes and
 * passes the new array to the screen through updateBuffer; paint then copies the image to the
 * panel. Without a screen, a new buffer is filled white.
 */
package option.threed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;

import javax.swing.JPanel;

public class ProtoPanel3D extends JPanel implements MouseMotionListener,
        MouseListener, KeyListener, MouseWheelListener {

    /**
     * Default size used by the no-argument constructor until layout gives the panel a positive
     * size.
     */
    private static final int DEF_WIDTH = 280;
    private static final int DEF_HEIGHT = 210;

    /**
     * These override the component's real size in getWidth and getHeight; checkImage copies the
     * actual size into them once it is positive.
     */
    private int width, height;

    private BufferedImage image;
    /**
     * Live backing array of the image's DataBufferInt, so writes to it change the image's pixels
     * directly. It is replaced on every reallocation, so a holder must switch to the array passed
     * in the next updateBuffer call.
     */
    private int[] rgb;
    private IScreen3D screen = null;

    public ProtoPanel3D() {
        this(DEF_WIDTH, DEF_HEIGHT);
    }

    public ProtoPanel3D(int width, int height) {
        setBackground(Color.WHITE);
        this.width = width;
        this.height = height;
        addMouseListener(this);
        addMouseMotionListener(this);
        addMouseWheelListener(this);
        addKeyListener(this);

        // Needed so that key events reach this panel's KeyListener.
        setFocusable(true);

        addComponentListener(new ComponentListener() {
            public void componentShown(ComponentEvent e) {
            }

            public void componentResized(ComponentEvent e) {
                sizeChanged();
            }

            public void componentMoved(ComponentEvent e) {
            }

            public void componentHidden(ComponentEvent e) {
            }
        });

    }

    public void add3DUI(IScreen3D p) {
        this.screen = p;

        // If the panel has no positive size yet, getRGB leaves rgb null, and null is passed with
        // the stored dimensions.
        if (screen != null) {
            getRGB();
            screen.updateBuffer(rgb, width, height);
        }
    }

    public void remove3DUI(IScreen3D p) {
        this.screen = null;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Dimension getPreferredSize() {
        return new Dimension(width, height);
    }

    private void sizeChanged() {
        // While hidden, resizing is left to the next paint, which calls checkImage itself.
        if (isShowing() == false) {
            return;
        }

        checkImage();
    }

    public void paint(Graphics g) {

        boolean back = checkImage();
        // On a paint that has just created a new image while no screen is attached, nothing is
        // drawn; later paints draw the white buffer.
        if (back && screen == null) {
            return;
        }

        g.drawImage(image, 0, 0, null);
    }

    /**
     * Returns true only when a new image was allocated. For example, a resize from 280x210 to
     * 300x200 makes a 60000-element array, which is filled white if there is no screen or is
     * passed to screen.updateBuffer if there is one.
     */
    private boolean checkImage() {
        boolean update = false;
        Dimension d = getSize();
        if (d.width <= 0 || d.height <= 0) {
            return false;
        }

        this.width = d.width;
        this.height = d.height;

        if (image == null) {
            update = true;
        } else {
            if ((image.getWidth() != width) || (image.getHeight() != height)) {
                update = true;
            }
        }

        if (update == true) {
            image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            DataBufferInt db = (DataBufferInt) image.getRaster().getDataBuffer();
            rgb = db.getData();
            if (rgb != null && screen == null) {
                // default, white
                for (int i = 0; i < rgb.length; ++i) {
                    rgb[i] = 0xffffffff;
                }
            }

            if (screen != null) {
                screen.updateBuffer(rgb, width, height);
            }
        }

        return update;
    }

    public int[] getRGB() {
        // Creates the buffer lazily; it still returns null when the panel has no positive size.
        if (rgb == null) {
            checkImage();
        }
        return rgb;
    }

    public void update(Graphics g) {
        super.update(g);
    }

    /**
     * Paints at once on the calling thread through getGraphics instead of queuing a repaint; it
     * does nothing when getGraphics returns null.
     */
    public void repaint() {
        Graphics g = this.getGraphics();
        if (g != null) {
            update(g);
            g.dispose();
        }
    }

    /**
     * Copies the current image without calling checkImage, so it neither reallocates after a
     * resize nor notifies the screen.
     */
    public void repaintTemporary() {
        Graphics g = this.getGraphics();
        if (g == null) {
            return;
        }

        if (image != null) {
            g.drawImage(image, 0, 0, null);
        }
        g.dispose();

    }

    // ----------------------------------------
    // mouse

    public void mouseDragged(MouseEvent e) {
        if (screen != null) {
            screen.mouseDragged(e.getX(), e.getY(), e.getModifiers());
        }
    }

    public void mouseMoved(MouseEvent e) {
        if (screen != null) {
            screen.mouseMoved(e.getX(), e.getY(), e.getModifiers());
        }
    }

    public void mouseClicked(MouseEvent e) {
    }

    public void mousePressed(MouseEvent e) {
    }

    public void mouseReleased(MouseEvent e) {
        if (screen != null) {
            screen.mouseReleased(e.getX(), e.getY(), e.getModifiers());
        }
    }

    public void mouseEntered(MouseEvent e) {
        if (screen != null) {
            screen.mouseEntered(e.getX(), e.getY());
        }

        // Taking focus on entry lets key input reach the screen without a click; exit hands focus
        // on.
        requestFocus();
    }

    public void mouseExited(MouseEvent e) {
        if (screen != null) {
            screen.mouseExited(e.getX(), e.getY());
        }

        transferFocus();
    }

    // ----------------------------------------

    public void keyPressed(KeyEvent e) {
        if (screen != null) {
            screen.keyPressed(e.getKeyCode(), e.getModifiers());
        }
    }

    public void keyReleased(KeyEvent e) {
        if (screen != null) {
            screen.keyReleased(e.getKeyCode());
        }
    }

    public void keyTyped(KeyEvent e) {

    }

    // ----------------------------------------

    public void mouseWheelMoved(MouseWheelEvent e) {
        if (screen == null) {
            return;
        }

        // Wheel notches, negative when rotated away from the user, passed on unscaled.
        int r = e.getWheelRotation();

        screen.mouseWheelMoved(r);

    }

    public void setVisible(boolean visible) {
        super.setVisible(visible);
        // Focus follows visibility so key events go to the screen only while the panel is visible.
        if (visible == true) {
            requestFocus();
        } else {
            transferFocus();
        }
    }

}
