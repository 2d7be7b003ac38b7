/*
 * Holds an ordered list of KxPoint vertices and stores them under one points folder, with one
 * point child folder per vertex.
 */
package fenbetro.shape;

import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import fenbetro.KxBaseModule;
import fenbetro.KxModuleUtil;
import fenbetro.figure.KxPoint;

import proto.graphics2d.GeomNodeName;

public class KxRequiredKutaiArea extends KxBaseModule {
	private List<KxPoint> points = new ArrayList<>();

	/**
	 * @return the points
	 */
	public List<KxPoint> getPoints() {
		return this.points;
	}
	
	public void addPoint(float x, float y) {
		KxPoint p = new KxPoint();
		p.setXY(x, y);
		this.points.add(p);
	}

	public void save(ObjectFolder f) {
		// An empty list writes nothing at all, not even an empty points folder.
		if (this.points.size() == 0) {
			return;
		}
		
		ObjectFolder pointsFolder = KxModuleUtil.createNode(GeomNodeName.points);
		f.addChild(pointsFolder, true);
		Iterator<KxPoint> it = this.points.iterator();
		while (it.hasNext()) {
			KxPoint p = it.next();
			
			ObjectFolder ff = KxModuleUtil.createNode(GeomNodeName.point);
			p.save(ff);
			pointsFolder.addChild(ff, true);
		}
		
	}
	
	public void load(ObjectFolder f) {
		ObjectNode n = f.getNode(GeomNodeName.points.name());
		if (n != null) {
			// Only a points node that is a folder is read; if it is missing or a plain node, the
			// current points stay as they are.
			if (n instanceof ObjectFolder) {
				loadPoints((ObjectFolder) n);
			}
		}
	}
	
	private void loadPoints(ObjectFolder f) {
		this.points.clear();
		
		Vector v = f.getNamedElement(GeomNodeName.point.name());
		if (v == null) {
			return;
		}
		
		for (int i = 0; i < v.size(); i++) {
			Object o = v.elementAt(i);
			// Entries under points that are not folders are skipped, so they never become points.
			if (o instanceof ObjectFolder) {
				ObjectFolder ff = (ObjectFolder) o;

				KxPoint p = new KxPoint();
				p.load(ff);
				this.points.add(p);
			}
		}
	}
}
