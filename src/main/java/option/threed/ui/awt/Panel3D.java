/*
 * Shows an off-screen TYPE_INT_RGB image on an AWT panel and lets an attached IScreen3D draw
 * straight into that image's pixel array. add3DUI and paint pass the array and its size to the
 * screen through updateBuffer, and paint builds a new image whenever the panel size changes.
 * Mouse, wheel and key events reach the screen only while one is attached. repaintTemporary copies
 * the current image to the panel without going through the paint cycle.
 */
package option.threed.ui.awt;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;

import option.threed.IScreen3D;
import option.threed.ui.IPanel3D;

public class Panel3D extends Panel implements IPanel3D {

	private BufferedImage image;
	/**
	 * The image's own pixel array taken from its DataBufferInt, so values the screen writes here
	 * appear in the image without copying; updateImage always replaces image and rgb together.
	 */
	private int[] rgb;

	private IScreen3D screen = null;

	private Dimension minimumSize = null;

	public Panel3D() {
		setBackground(Color.WHITE);
		addMouseListener(this);
		addMouseMotionListener(this);
		addMouseWheelListener(this);
		addKeyListener(this);
		setFocusable(true);
		// On resize only the existing image is redrawn; a buffer of the new size is made on the
		// next paint.
		addComponentListener(new ComponentListener() {
			@Override
			public void componentShown(ComponentEvent e) {
			}

			@Override
			public void componentResized(ComponentEvent e) {
				sizeChanged();
			}

			@Override
			public void componentMoved(ComponentEvent e) {
			}

			@Override
			public void componentHidden(ComponentEvent e) {
			}
		});
	}

	public Panel3D(int width, int height) {
		this();
		this.minimumSize = new Dimension(width, height);
	}

	@Override
	public Dimension getPreferredSize() {
		if (minimumSize != null) {
			return this.minimumSize;
		} else {
			return super.getPreferredSize();
		}
	}

	@Override
	public Component getComponent() {
		return this;
	}

	@Override
	public void add3DUI(IScreen3D screen) {
		this.screen = screen;
		// initImage does nothing until the panel has a positive size, so image can still be null
		// here; the screen then first gets its buffer when paint builds one.
		if (this.screen != null) {
			this.initImage();
			if (this.image != null) this.screen.updateBuffer(this.rgb, this.image.getWidth(), this.image
					.getHeight());
		}
	}

	// ////////////////////////////////////////////////////
	//
	// スクリーンハンドル IScreen3D が扱える幅と高さを取得できるようにするために
	// imageサイズ情報を取得できるようにする
	//
	// ////////////////////////////////////////////////////
	public int getScreenHeight() {
		if (this.image!=null) {
			return this.image.getHeight();
		} else {
			// With no image yet, 100 by 100 is reported.
			return 100;
		}
	}

	public int getScreenWidth() {
		if (this.image!=null) {
			return this.image.getWidth();
		} else {
			return 100;
		}
	}

	@Override
	public void remove3DUI(IScreen3D screen) {
		this.screen = null;
	}

	private void sizeChanged() {
		if (!this.isShowing()) {
			return;
		}
		repaintTemporary();
	}

	@Override
	public void paint(Graphics g) {
		if (this.screen == null) {
			return;
		}
		// A new image means a new pixel array, so the screen gets it and the new size before
		// anything is drawn; growing from 640x480 to 800x600, for example, passes an array of
		// 480000 ints.
		if (this.updateImage()) {
			this.screen.updateBuffer(this.rgb, this.image.getWidth(),
					this.image.getHeight());
		}
		g.drawImage(this.image, 0, 0, null);
		// A disabled panel is covered with near-white at alpha 220, which leaves the image faintly
		// visible.
		if (!this.isEnabled()) {
			Dimension size = this.getSize();
			g.setColor( new Color( 240, 240,240,220) ) ;
			g.fillRect(0, 0, size.width, size.height);
		}
	}

	@Override
	public void update(Graphics g) {
		// Calling paint directly skips the background clear that AWT's default update does first.
		paint( g ) ;
	}

	public boolean updateImage() {
		Dimension size = this.getSize();
		// A zero or negative width or height keeps the old image and returns false.
		if (size.width > 0 && size.height > 0) {
			boolean changed = false;
			if (this.image == null) {
				changed = true;
			} else {
				int width = this.image.getWidth();
				int height = this.image.getHeight();
				if (width != size.width || height != size.height) {
					changed = true;
				}
			}
			if (changed) {
				this.image = new BufferedImage(size.width, size.height,
						BufferedImage.TYPE_INT_RGB);
				this.rgb = ((DataBufferInt) this.image.getRaster()
						.getDataBuffer()).getData();
			}
			return changed;
		}
		return false;
	}

	/**
	 * 部分的な領域を急いで直接 Graphic に描き換える. バッファから直接描き換えるために早く処理ができる
	 *
	 */
	@Override
	public void repaintTemporary() {
		// getGraphics returns null while the panel is not displayable; a context it does return is
		// disposed below.
		Graphics g = this.getGraphics();
		if (g == null) {
			return;
		}
		if (this.image != null) {
			g.drawImage(this.image, 0, 0, null);
		}
		g.dispose();
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		if (this.screen != null) {
			this.screen.mouseDragged(e.getX(), e.getY(), e.getModifiers());
		}
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		if (this.screen != null) {
			this.screen.mouseMoved(e.getX(), e.getY(), e.getModifiers());
		}
	}

	@Override
	public void mouseClicked(MouseEvent e) {
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		if (this.screen != null) {
			this.screen.mouseEntered(e.getX(), e.getY());
		}
		// Taking focus on entry lets key events reach the screen while the pointer is over the
		// panel; leaving passes focus on.
		this.requestFocus();
	}

	@Override
	public void mouseExited(MouseEvent e) {
		if (this.screen != null) {
			this.screen.mouseExited(e.getX(), e.getY());
		}
		this.transferFocus();
	}

	@Override
	public void mousePressed(MouseEvent e) {
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		if (this.screen != null) {
			this.screen.mouseReleased(e.getX(), e.getY(), e.getModifiers());
		}
	}

	@Override
	public void keyPressed(KeyEvent e) {
		if (this.screen != null) {
			this.screen.keyPressed(e.getKeyCode(), e.getModifiers());
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {
		if (this.screen != null) {
			this.screen.keyReleased(e.getKeyCode());
		}
	}

	@Override
	public void keyTyped(KeyEvent e) {
	}

	@Override
	public void mouseWheelMoved(MouseWheelEvent e) {
		if (this.screen != null) {
			int n = e.getWheelRotation();
			this.screen.mouseWheelMoved(n);
		}
	}

	@Override
	public void setVisible(boolean b) {
		super.setVisible(b);
		if (b) {
			this.requestFocus();
		} else {
			// trabsferFocusが有効でない場合もある？
			this.transferFocus();
		}
	}

	public void initImage() {
		if (this.rgb == null) {
			updateImage();
		}
	}

}
