// Stand-in for the maker's 3D kernel class model.primitive.SCone: a cone, whole or cut parallel to its base.
package model.primitive;

/**
 * a cone: dir goes from the base centre to the apex
 */
public class SCone extends Primitive3D {

	public double[] center;
	public double radius;
	public double[] dir;
	public boolean cutShape = false;
	public double cutHeight;
	public boolean dispCutSurface = true;
	public boolean dispBottom = true;
	public boolean dispEdge = true;
}
