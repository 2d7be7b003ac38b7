// Stand-in for the maker's surface-model class model.primitive.LsFactory: makes shapes, surfaces and edges.
package model.primitive;

import model.shape.primitive.SVector3d;

/**
 * creates the parts of a surface model
 */
public class LsFactory {

	public static LsShape createShape() {
		return createShape(false);
	}

	public static LsShape createShape(boolean bothSides) {
		return new LsShape(bothSides);
	}

	public static LsSurface createSurface() {
		return new LsSurface();
	}

	public static LsEdge createEdge() {
		return new LsEdge();
	}

	public static LsEdge createEdge(SVector3d p1, SVector3d p2) {
		LsEdge e = new LsEdge();
		e.p1 = p1;
		e.p2 = p2;
		return e;
	}
}
