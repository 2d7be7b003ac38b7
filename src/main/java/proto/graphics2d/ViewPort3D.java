/*
 * Holds a 3D view box as six bounds, defaulting to -100..100 on each axis, and persists them
 * through an ObjectFolder as named float entries; load and save use the same six keys, so a saved
 * box reloads into the matching fields.
 */
package proto.graphics2d;

import com.kt.util.tree.ObjectFolder;

import java.io.Serializable;

import fenbetro.KxModule;
import fenbetro.KxModuleUtil;

public class ViewPort3D implements KxModule, Serializable {

	public double minu;
	public double maxu;
	public double minv;
	public double maxv;
	public double minz;
	public double maxz;

	/**
	 * Creates a new instance.
	 */
	public ViewPort3D() {
		set(-100, 100, -100, 100, -100, 100);
	}

	/** Sets the view port */
	public void set(double newminu, double newmaxu, double newminv, double newmaxv, double newminz, double newmaxz) {
		// Bounds are stored as given, with no check that each min is below its max.
		minu = newminu;
		maxu = newmaxu;
		minv = newminv;
		maxv = newmaxv;
		minz = newminz;
		maxz = newmaxz;
	}

	/**
	 * Loads data.
	 */
	public void load(ObjectFolder node) {
		this.minu = KxModuleUtil.getFloat(node, GeomNodeName.minu);
		this.maxu = KxModuleUtil.getFloat(node, GeomNodeName.maxu);
		this.minv = KxModuleUtil.getFloat(node, GeomNodeName.minv);
		this.maxv = KxModuleUtil.getFloat(node, GeomNodeName.maxv);
		this.minz = KxModuleUtil.getFloat(node, GeomNodeName.minz);
		this.maxz = KxModuleUtil.getFloat(node, GeomNodeName.maxz);
	}

	/**
	 * Saves data.
	 */
	public void save(ObjectFolder node) {
		// Each value narrows from double to float, so a save followed by a load can lose
		// precision.
		KxModuleUtil.addFloat(node, GeomNodeName.minu, (float) this.minu);
		KxModuleUtil.addFloat(node, GeomNodeName.maxu, (float) this.maxu);
		KxModuleUtil.addFloat(node, GeomNodeName.minv, (float) this.minv);
		KxModuleUtil.addFloat(node, GeomNodeName.maxv, (float) this.maxv);
		KxModuleUtil.addFloat(node, GeomNodeName.minz, (float) this.minz);
		KxModuleUtil.addFloat(node, GeomNodeName.maxz, (float) this.maxz);
	}

}
