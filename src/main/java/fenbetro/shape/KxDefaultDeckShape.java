/*
 * Deck shape module holding plate size constants and a point list; save and load only delegate to
 * the parent, so the points are not written here.
 */
package fenbetro.shape;

import com.kt.util.tree.ObjectFolder;

import java.util.Vector;

import fenbetro.KxBaseModule;
import fenbetro.figure.KxPoint;

public class KxDefaultDeckShape extends KxBaseModule {
	public static final float PLATE_WIDTH = 175;
	public static final float PLATE_JOINT = 5;
	/**
	 * Equals plate width plus joint, 175 + 5.
	 */
	public static final float PLATE_MODULE = 180;
	
	private Vector<KxPoint> points = new Vector<>();
	
	public Vector<KxPoint> getPoints() {
		return points;
	}
	
	@Override
	public void save(ObjectFolder target) {
		super.save(target);
	}
	
	@Override
	public void load(ObjectFolder source) {
		super.load(source);		
	}

}
