// Stand-in for the maker's 3D kernel class model.primitive.STorus: a torus, whole or a part of the ring.
package model.primitive;

/**
 * a torus in the plane of u and v around normal, swept from radStart by radExtent
 */
public class STorus extends Primitive3D {

	public double[] center;
	public double[] u;
	public double[] v;
	public double[] normal;
	public double radiusMajor;
	public double radiusMinor;
	public double radStart = 0;
	public double radExtent = Math.PI * 2;
	public int divideCount = 24;
	public int divideMinorCircle = 12;
	public boolean dispEdge = true;
	public boolean drawStart = true;
	public boolean drawEnd = true;

	/** @return the sweep extent in radians */
	public double getRadExtent() {
		return radExtent;
	}

	/** @return the number of segments of the whole ring */
	public int getDivideCount() {
		return divideCount;
	}

	/** @return the number of segments of the minor circle */
	public int getDivideMinorCircle() {
		return divideMinorCircle;
	}
}
