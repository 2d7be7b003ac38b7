/*
 * Defines constraints that decide whether an edge from (x1, y1) to (x2, y2) is acceptable, each
 * one a serializable module. The base class stores a type tag written as the TYPE node. Each
 * subclass sets its own tag in its constructor, saves it through super.save and then adds its own
 * fields, and load mirrors that order. Subclasses test direction within a cosine tolerance, a
 * minimum or exact length, or the sign of the x or y delta.
 */
package fenbetro.shape;

import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

import fenbetro.KxBaseModule;
import fenbetro.KxNodeName;
import fenbetro.KxNodeName2;

public abstract class KxEdgeConstraints extends KxBaseModule {
	protected KxConstraintsType type = KxConstraintsType.LENGTH;

	public void save(ObjectFolder target) {
		ObjectFolder.addNodeString(target, KxNodeName2.TYPE.name(), this.type.name());
	}

	public void load(ObjectFolder source) {
		ObjectNode node = source.getNode(KxNodeName2.TYPE.name());
		if (node != null) {
			// A missing node keeps the tag set by the constructor; an unknown name makes valueOf
			// throw.
			this.type = KxConstraintsType.valueOf(ObjectFolder.getNodeString(node));
		}
	}

	public abstract boolean available(double x1, double y1, double x2, double y2);

	/**
	 * Returns NONE when the folder has no TYPE node; otherwise the stored string must name a
	 * KxNodeName constant or valueOf throws.
	 */
	public static KxNodeName getType(ObjectFolder source) {
		ObjectNode node = source.getNode(KxNodeName2.TYPE.name());
		if (node == null) return KxNodeName.NONE;

		return KxNodeName.valueOf(ObjectFolder.getNodeString(node));
	}

	public static class Direction extends KxEdgeConstraints {
		private float dx;
		private float dy;

		public Direction() {
			super();
			this.type = KxConstraintsType.DIRECTION;
		}

		public float getDx() {
			return dx;
		}

		public float getDy() {
			return dy;
		}

		/**
		 * The stored vector is unit length unless both components are zero, e.g. (3, 4) becomes
		 * (0.6, 0.8).
		 */
		public void setDxy(float dx, float dy) {
			this.dx = dx;
			this.dy = dy;

			normalize();
		}

		private void normalize() {
			double r = Math.sqrt(dx * dx + dy * dy);
			// A zero vector is left as (0, 0) rather than divided by zero.
			if (r != 0) {
				this.dx = (float) (dx / r);
				this.dy = (float) (dy / r);
			}
		}

		public void save(ObjectFolder target) {
			super.save(target);
			ObjectFolder.addNodeFloat(target, KxNodeName2.DX.name(), this.dx);
			ObjectFolder.addNodeFloat(target, KxNodeName2.DY.name(), this.dy);
		}

		public void load(ObjectFolder source) {
			super.load(source);

			{
				ObjectNode node = source.getNode(KxNodeName2.DX.name());
				if (node != null) {
					this.dx = ObjectFolder.getNodeFloat(node);
				}
			}
			
			{
				ObjectNode node = source.getNode(KxNodeName2.DY.name());
				if (node != null) {
					this.dy = ObjectFolder.getNodeFloat(node);
				}
			}
			// Normalizing again after load means a stored vector that is not unit length still
			// yields a proper cosine in available.
			normalize();
		}

		@Override
		public boolean available(double x1, double y1, double x2, double y2) {
			double dx = x2 - x1;
			double dy = y2 - y1;
			double r = Math.sqrt(dx * dx + dy * dy);

			// cosine of the angle between the edge and the required direction
			double d = this.dx * (dx / r) + this.dy * (dy / r);
			// Accepts deviations up to about 8.1 degrees, since arccos 0.99 is about 8.1°. A
			// zero-length edge gives r = 0, so d is NaN and the test returns false, and a (0, 0)
			// direction gives d = 0, which also fails.
			if (0.99 <= d) return true;
			return false;
		}
	}

	public static class Length extends KxEdgeConstraints {
		private float length;

		public Length() {
			super();
			this.type = KxConstraintsType.LENGTH;
		}

		public float getLength() {
			return length;
		}

		public void setLength(float length) {
			this.length = length;
		}

		public void save(ObjectFolder target) {
			super.save(target);
			ObjectFolder.addNodeFloat(target, KxNodeName2.LENGTH.name(), this.length);
		}

		public void load(ObjectFolder source) {
			super.load(source);
			{
				ObjectNode node = source.getNode(KxNodeName2.LENGTH.name());
				if (node != null) {
					this.length = ObjectFolder.getNodeFloat(node);
				}
			}
		}

		@Override
		public boolean available(double x1, double y1, double x2, double y2) {
			double dx = x2 - x1;
			double dy = y2 - y1;
			double r = Math.sqrt(dx * dx + dy * dy);
			
			// Minimum length with 0.001 of slack: with length 100, an edge of 99.9995 passes
			// (99.9995 + 0.001 = 100.0005) and 99.998 fails (99.999 < 100).
			if (length <= (r+0.001)) return true;
			return false;
		}
	}
	
	public static class FixLength extends KxEdgeConstraints {
		private float length;

		public FixLength() {
			super();
			this.type = KxConstraintsType.FIXLENGTH;
		}

		public float getLength() {
			return length;
		}

		public void setLength(float length) {
			this.length = length;
		}

		public void save(ObjectFolder target) {
			super.save(target);
			ObjectFolder.addNodeFloat(target, KxNodeName2.LENGTH.name(), this.length);
		}

		public void load(ObjectFolder source) {
			super.load(source);
			{
				ObjectNode node = source.getNode(KxNodeName2.LENGTH.name());
				if (node != null) {
					this.length = ObjectFolder.getNodeFloat(node);
				}
			}
		}

		@Override
		public boolean available(double x1, double y1, double x2, double y2) {
			double dx = x2 - x1;
			double dy = y2 - y1;
			double r = Math.sqrt(dx * dx + dy * dy);
			
			// Exact length within 0.001 either way, e.g. length 100 accepts r from 99.999 to
			// 100.001.
			if (Math.abs(this.length - r) <= 0.001) return true;
			return false;
		}
	}

	public static class XDirection extends KxEdgeConstraints {
		/**
		 * Starts null, so it must be set or loaded before save or available, since both
		 * dereference it.
		 */
		private KxDirectionType direction;

		public XDirection() {
			super();
			this.type = KxConstraintsType.XDIRECTION;
		}

		public KxDirectionType getDirection() {
			return direction;
		}

		public void setDirection(KxDirectionType direction) {
			this.direction = direction;
		}

		public void save(ObjectFolder target) {
			super.save(target);
			ObjectFolder.addNodeString(target, KxNodeName2.DIRECTION.name(), this.direction.name());
		}

		public void load(ObjectFolder source) {
			super.load(source);

			ObjectNode node = source.getNode(KxNodeName2.DIRECTION.name());
			if (node != null) {
				this.direction = KxDirectionType.valueOf(ObjectFolder.getNodeString(node));
			}
		}

		@Override
		public boolean available(double x1, double y1, double x2, double y2) {
			double dx = x2 - x1;
			// Only the sign of the x delta matters; the y values are ignored.
			return this.direction.available(dx);
		}
	}

	/**
	 * Mirror of XDirection that tests the sign of the y delta and ignores the x values.
	 */
	public static class YDirection extends KxEdgeConstraints {
		private KxDirectionType direction;

		public YDirection() {
			super();
			this.type = KxConstraintsType.YDIRECTION;
		}

		public KxDirectionType getDirection() {
			return direction;
		}

		public void setDirection(KxDirectionType direction) {
			this.direction = direction;
		}

		public void save(ObjectFolder target) {
			super.save(target);
			ObjectFolder.addNodeString(target, KxNodeName2.DIRECTION.name(), this.direction.name());
		}

		public void load(ObjectFolder source) {
			super.load(source);

			ObjectNode node = source.getNode(KxNodeName2.DIRECTION.name());
			if (node != null) {
				this.direction = KxDirectionType.valueOf(ObjectFolder.getNodeString(node));
			}
		}

		@Override
		public boolean available(double x1, double y1, double x2, double y2) {
			double dy = y2 - y1;
			return this.direction.available(dy);
		}
	}
}
