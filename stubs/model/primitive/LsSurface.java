// Stand-in for the maker's surface-model class model.primitive.LsSurface: a face bounded by edges in order.
package model.primitive;

import java.util.ArrayList;
import java.util.List;

import model.shape.primitive.SVector3d;

/**
 * a face; its edges run in order around it
 */
public class LsSurface {

	private final List<LsEdge> edges = new ArrayList<LsEdge>();

	public boolean visible = true;

	public List<LsEdge> getEdges() {
		return edges;
	}

	/** @return the corners in the order the edges run, each edge joined to the next at the point they share */
	public List<SVector3d> getVertices() {
		List<SVector3d> v = new ArrayList<SVector3d>();
		int n = edges.size();
		for (int i = 0; i < n; i++) {
			LsEdge e = edges.get(i), next = edges.get((i + 1) % n);
			v.add(e.p2 == next.p1 || e.p2 == next.p2 ? e.p1 : e.p2);
		}
		return v;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}
}
