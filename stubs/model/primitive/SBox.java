// Stand-in for the maker's 3D kernel class model.primitive.SBox: a profile polygon extruded along a vector.
package model.primitive;

/**
 * the profile polygon's 3D corners, extruded by dir
 */
public class SBox extends Primitive3D {

	public double[][] points;
	public double[] dir;
	public boolean drawTop = true;
	public boolean drawBot = true;
	public boolean drawAllEdge = true;
	public boolean drawAllSide = true;
	/** per profile edge, read when drawAllEdge is off */
	public boolean[] drawEdge = null;
	/** per profile edge, read when drawAllSide is off */
	public boolean[] drawSide = null;
}
