// Stand-in for the design program's model.item.Item (the CAD host's product model, not rebuilt): an item placed by an axis and FL, holding its 3D parts.
package model.item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import model.primitive.Primitive3D;

/**
 * a placed item and its 3D parts
 */
public class Item implements Serializable {

	private float x, y, angle, fl;
	private boolean used = true;
	private final List<Primitive3D> primitives = new ArrayList<Primitive3D>();

	/**
	 * @param x origin x
	 * @param y origin y
	 * @param angle rotation about z in radians
	 */
	public void setAxis(float x, float y, float angle) {
		this.x = x;
		this.y = y;
		this.angle = angle;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getAngle() {
		return angle;
	}

	public void setFL(float fl) {
		this.fl = fl;
	}

	public float getFL() {
		return fl;
	}

	public boolean isUsed() {
		return used;
	}

	public void setUsed(boolean used) {
		this.used = used;
	}

	/** @return the 3D parts, in the item's own coordinates */
	public List<Primitive3D> getPrimitives() {
		return primitives;
	}
}
