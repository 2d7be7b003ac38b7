// Stand-in for the maker's 3D kernel class model.primitive.SCylinder: a cylinder on a centre and an axis vector.
package model.primitive;

/**
 * a cylinder: dir is the axis vector, its length the height
 */
public class SCylinder extends Primitive3D {

	public double[] center;
	public double radius;
	public double[] dir;
	public int divideCount = 16;
	public boolean dispTop = true;
	public boolean dispBot = true;
	public boolean dispEdge = true;

	/** @return the number of segments around the circle */
	public int getDivideCount() {
		return divideCount;
	}
}
