// Stand-in for the maker's surface-model class model.primitive.LsEdge: an edge between two points and up to two faces.
package model.primitive;

import model.shape.primitive.SVector3d;

/**
 * an edge of a surface model
 */
public class LsEdge {

	public SVector3d p1, p2;
	public LsSurface surface1, surface2;
	/** always drawn */
	public boolean drawEdge = true;
	/** drawn where only one of its faces is seen */
	public boolean drawEdgeBoundary = false;
}
