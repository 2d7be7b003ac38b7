/*
 * Builds a closed surface model by sweeping a profile ring of points through a series of
 * transforms from a TrajectoryManager. Each pass of the loop in createShape turns the section at
 * index j and the section at j+1 into a band of four-edge side faces. The edge lists are then
 * swapped so that the end section of one pass becomes the start section of the next. Optional cap
 * faces are added afterwards, and shape.build() is called last.
 */
package model.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.primitive.LsEdge;
import model.primitive.LsFactory;
import model.primitive.LsShape;
import model.primitive.LsSurface;
import model.shape.primitive.SMatrix4d;
import model.shape.primitive.SVector3d;

public class FreeSweepUtil {

	public  LsShape createShape(List<SVector3d> points, TrajectoryManager manager, boolean openLastTransform, boolean openFirstTransform, boolean dont_add_surface){
		int startIndex = manager.getStartIndex();
		int endIndex = manager.getEndIndex();
		int pointNum = points.size();
		SMatrix4d mat = new SMatrix4d();
		LsShape shape = LsFactory.createShape();

		List<SVector3d> pFirstTemp = new ArrayList<SVector3d>();
		List<SVector3d> pSecondTemp = new ArrayList<SVector3d>();
		List<LsEdge> first = new ArrayList<LsEdge>();
		List<LsEdge> second = new ArrayList<LsEdge>();
		List<LsEdge> third = new ArrayList<LsEdge>();
		List<LsEdge> fourth = new ArrayList<LsEdge>();
		List<LsEdge> fifth;
		List<LsEdge> sixth = new ArrayList<LsEdge>();
		// If endIndex is not greater than startIndex, the loop never runs, no side faces are made,
		// and any cap surface gets no edges.
		for (int j = startIndex;j < endIndex;j++) {
			if (j == startIndex) {
				mat.init();
				manager.setMatrix(j, mat);
				for (int i = 0;i < points.size();i++) {
					SVector3d p = new SVector3d();
					mat.translate(p, points.get(i).x, points.get(i).y,points.get(i).z);
					pFirstTemp.add(p);
				}
				for (int k = 0;k < pointNum;k++) {
					LsEdge edge = LsFactory.createEdge();
					edge.p1 = pFirstTemp.get(k);
					// The last edge runs back to point 0, so the ring is closed.
					edge.p2 = (k == pointNum - 1) ? pFirstTemp.get(0): pFirstTemp.get(k+1);
					second.add(edge);
					first.add(edge);
				}
				// first holds the same edge objects as second in reverse order. Because it is a
				// separate list, it survives the list swaps below and later caps the start
				// section.
				Collections.reverse(first);
			}
			mat.init();
			// mat is reset before each setMatrix call, so the manager always starts from a fresh
			// matrix.
			manager.setMatrix(j+1, mat);
			for (int i = 0;i < points.size();i++) {
				SVector3d p = new SVector3d();
				mat.translate(p, points.get(i).x, points.get(i).y, points.get(i).z);
				pSecondTemp.add(p);
			}
			for (int k = 0;k < pointNum;k++) {
				LsEdge edge = LsFactory.createEdge();
				edge.p1 = pSecondTemp.get(k);
				edge.p2 = (k == pointNum - 1) ? pSecondTemp.get(0): pSecondTemp.get(k+1);
				third.add(edge);
			}
			// fourth[k] links point k of the start section to point k of the end section.
			for (int k = 0;k < pointNum;k++) {
				LsEdge edge = LsFactory.createEdge();
				edge.p1 = pFirstTemp.get(k);
				edge.p2 = pSecondTemp.get(k);
				fourth.add(edge);
			}

			// Each quad uses ring edge second[k] and connector fourth[k+1] as its surface2 side,
			// and ring edge third[k] and connector fourth[k] as its surface1 side. Across
			// neighbouring quads and passes, every edge ends up with both sides assigned.
			for (int k = 0;k < pointNum;k++) {
				int next = (k == pointNum - 1) ? 0: k+1;
				LsSurface surface = LsFactory.createSurface();
				List<LsEdge> surfaceEdges = surface.getEdges();

				LsEdge edge1 = second.get(k);
				edge1.surface2 = surface;
				surfaceEdges.add(edge1);
				LsEdge edge4 = fourth.get(next);
				edge4.surface2 = surface;
				surfaceEdges.add(edge4);
				LsEdge edge2 = third.get(k);
				edge2.surface1 = surface;
				surfaceEdges.add(edge2);
				LsEdge edge3 = fourth.get(k);
				edge3.surface1 = surface;
				surfaceEdges.add(edge3);
				shape.getSurfaces().add(surface);
			}
			// 次の区間のために今回の終端を始端として入れ替える
			List<SVector3d> pTemp = pSecondTemp;
			pSecondTemp = pFirstTemp;
			pFirstTemp = pTemp;
			pSecondTemp.clear();
			fifth = third;
			third = second;
			second = fifth;
			fifth = null;
			third.clear();
			fourth.clear();
			sixth.clear();
		}
		if (!dont_add_surface) {
			// Caps the start section: its ring edges already have surface2 set from the first
			// band, so this fills their surface1.
			if (openLastTransform) {
				LsSurface surface = LsFactory.createSurface();
				for (LsEdge edge: first) {
					edge.surface1 = surface;
					surface.getEdges().add(edge);
				}
				shape.getSurfaces().add(surface);
			}
			if (openFirstTransform) {
				LsSurface surface = LsFactory.createSurface();
				// After the swaps, second holds the ring edges of the final section, whose
				// surface1 was set by the last band.
				for (LsEdge edge: second) {
					edge.surface2 = surface;
					surface.getEdges().add(edge);
				}
				shape.getSurfaces().add(surface);
			}
		}
		shape.build();
		return shape;
	}
}
