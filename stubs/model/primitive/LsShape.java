// Stand-in for the maker's surface-model class model.primitive.LsShape: the faces of one solid and its attributes.
package model.primitive;

import java.awt.Color;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import model.shape.primitive.SVector3d;

/**
 * a surface model
 */
public class LsShape {

	private final List<LsSurface> surfaces = new ArrayList<LsSurface>();
	private SVector3d[] vertices = new SVector3d[0];

	public final boolean drawBothSide;
	public Color fillColor;
	public Color edgeColor;
	public int hatchPattern2d;
	public boolean projection2dVisible = true;
	public boolean section2dVisible = true;
	public int group_id_color = -1;
	public int group_id_object = -1;

	LsShape(boolean drawBothSide) {
		this.drawBothSide = drawBothSide;
	}

	public List<LsSurface> getSurfaces() {
		return surfaces;
	}

	/** @return every distinct corner of the surfaces, as gathered by build */
	public SVector3d[] getVertices() {
		return vertices;
	}

	/** gather the corners once the surfaces are in */
	public void build() {
		Map<SVector3d, SVector3d> seen = new IdentityHashMap<SVector3d, SVector3d>();
		List<SVector3d> list = new ArrayList<SVector3d>();
		for (LsSurface s : surfaces) {
			for (SVector3d p : s.getVertices()) {
				if (seen.put(p, p) == null) list.add(p);
			}
		}
		vertices = list.toArray(new SVector3d[list.size()]);
	}

	/** take the group ids of the primitive */
	public void copyID(Primitive3D prim) {
		group_id_color = prim.group_id_color;
		group_id_object = prim.group_id_object;
	}
}
