/*
 * Keeps a 2D view window as ordered corners plus its center; set normalizes the corners,
 * moveCenter shifts all three by the same offset, and load and save persist nothing.
 */
package proto.graphics2d;

import com.kt.util.tree.ObjectFolder;

import java.io.Serializable;

import fenbetro.KxModule;

public class ViewPort2D implements KxModule, Serializable {

	public double x1;
	public double y1;
	public double x2;
	public double y2;
	public double cx;
	public double cy;

	/**
	 * Creates a new instance.
	 */
	public ViewPort2D() {
		set(0, 0, 200, 100);
	}


	/** Sets the view port */
	public void set(double minu, double minv, double maxu, double maxv) {
		// Reversed input is swapped, e.g. set(10, 0, 0, 4) gives x1=0, x2=10 and cx=5.
		if (minu < maxu) {
			x1 = minu;
			x2 = maxu;
		} else {
			x1 = maxu;
			x2 = minu;
		}
		if (minv < maxv) {
			y1 = minv;
			y2 = maxv;
		} else {
			y1 = maxv;
			y2 = minv;
		}
		cx = (minu + maxu) / 2;
		cy = (minv + maxv) / 2;
	}

	/** Moves the view port */
	public void moveCenter(double x, double y) {
		// Offset from the new center, subtracted from every bound so the window keeps its width
		// and height.
		double a = cx - x;
		double b = cy - y;
		x1 = x1 - a;
		x2 = x2 - a;
		y1 = y1 - b;
		y2 = y2 - b;
		cx = x;
		cy = y;
	}

	/**
	 * Nothing is loaded.
	 */
	public void load(ObjectFolder node) {
	}

	/**
	 * Nothing is saved.
	 */
	public void save(ObjectFolder node) {
	}

}
