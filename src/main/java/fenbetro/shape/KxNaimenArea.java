/*
 * Holds a span from x1 to x2 at a reference depth, together with a list of floor boards and a list
 * of outline points. save writes x1, x2 and depth, then one points folder holding a point child
 * per KxPoint, then one child per board under the node name KxModuleReferenceGeneric gives for
 * KxFloorBoard. load reads the three numbers when present, appends the boards found under that
 * name, and replaces the points from the points folder. Empty lists write nothing, and load reads
 * that back as no elements.
 */
package fenbetro.shape;

import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import fenbetro.KxBaseModule;
import fenbetro.KxModuleReference;
import fenbetro.KxModuleReferenceGeneric;
import fenbetro.KxModuleUtil;
import fenbetro.KxNodeName2;
import fenbetro.figure.KxPoint;

import proto.graphics2d.GeomNodeName;

public class KxNaimenArea extends KxBaseModule {
	
	private float depth;	// 深さ基準
	private float x1;	// から
	private float x2;	// まで（x1<=x2)
	
	private List<KxFloorBoard> list;
	private List<KxPoint> points;
	
	public KxNaimenArea() {
		list = new ArrayList<KxFloorBoard>();
		points = new ArrayList<KxPoint>();
	}
	
	
	public float getDepth() {
		return depth;
	}

	public float getX1() {
		return x1;
	}

	public float getX2() {
		return x2;
	}

	public List<KxFloorBoard> getList() {
		return list;
	}


	public List<KxPoint> getPoints() {
		return points;
	}

	/**
	 * Appends a new point at (x, y); the call order is the order later saved under the points
	 * folder.
	 */
	public void addPoint(float x, float y) {
		KxPoint p = new KxPoint();
		p.setXY(x, y);
		points.add(p);
	}

	public void setDepth(float depth) {
		this.depth = depth;
	}

	/**
	 * Neither setter checks the x1 <= x2 rule against the other end.
	 */
	public void setX1(float x1) {
		this.x1 = x1;
	}

	public void setX2(float x2) {
		this.x2 = x2;
	}

	
	/* (non-Javadoc)
	 * @see fenbetro.KxBaseModule#save(com.kt.util.tree.ObjectFolder)
	 */
	@Override
	public void save(ObjectFolder to) {
		ObjectFolder.addNodeFloat(to, KxNodeName2.X1.name(), x1);
		ObjectFolder.addNodeFloat(to, KxNodeName2.X2.name(), x2);
		ObjectFolder.addNodeFloat(to, KxNodeName2.DEPTH.name(), depth);
		ObjectFolder folder;
		// Points go into one wrapper folder, unlike boards, which are direct children of this
		// folder.
		if (points.size() != 0) {
			folder = KxModuleUtil.createNode(GeomNodeName.points);
			to.addChild(folder, true);
			for(int i = 0; i < points.size(); i++) {
				KxPoint p = points.get(i);
				ObjectFolder subFolder = KxModuleUtil.createNode(GeomNodeName.point);
				p.save(subFolder);
				folder.addChild(subFolder, true);
			}
		}
		if (list.size() != 0) {
			// This name must match the lookup in load, or saved boards are not read back.
			Enum nodeEnum = KxModuleReferenceGeneric.getInstance().getNode(KxFloorBoard.class);
			for(int i = 0; i < list.size(); i++) {
				KxFloorBoard sub = list.get(i); 
				folder = createNode(nodeEnum);
				sub.save(folder);
				to.addChild(folder, true);
			}
		}
	
	}

	/* (non-Javadoc)
	 * @see fenbetro.KxBaseModule#load(com.kt.util.tree.ObjectFolder)
	 */
	@Override
	public void load(ObjectFolder from) {
		ObjectNode node;
		// x1
		node = from.getNode(KxNodeName2.X1.name());
		if (node != null)	setX1(ObjectFolder.getNodeFloat(node));
		// x2
		node = from.getNode(KxNodeName2.X2.name());
		if (node != null)	setX2(ObjectFolder.getNodeFloat(node));
		// depth
		node = from.getNode(KxNodeName2.DEPTH.name());
		if (node != null)	setDepth(ObjectFolder.getNodeFloat(node));
		
		// 床施工寸の情報
		Vector elements = from.getNamedElement(KxModuleReferenceGeneric.getInstance().getNode(KxFloorBoard.class).name());
		if (elements != null) {
			// Boards are appended to the current list, which, unlike points, is not cleared first.
			for(int i = 0; i < elements.size(); i++) {
				ObjectFolder folder = (ObjectFolder) elements.elementAt(i);
				KxFloorBoard sub = (KxFloorBoard) KxModuleReference.createInstance(KxFloorBoard.class);
				sub.load(folder);
				list.add(sub);
			}
		}

		node = from.getNode(GeomNodeName.points.name());
		// The node must be a folder; a plain value node under the points name is ignored and the
		// points stay as they were.
		if (node != null && node instanceof ObjectFolder)	loadPoints((ObjectFolder)node);
	}


	private void loadPoints(ObjectFolder folder) {
		// Clearing first means the loaded points replace any added earlier through addPoint.
		this.points.clear();
		Vector elements = folder.getNamedElement(GeomNodeName.point.name());
		if (elements == null)	return;
		for(int i = 0; i < elements.size(); i++) {
			Object obj = elements.elementAt(i);
			// Elements named point that are not folders are skipped, so the cast cannot fail.
			if (obj instanceof ObjectFolder){
				ObjectFolder folder1 = (ObjectFolder)obj;
				KxPoint sub = new KxPoint();
				sub.load(folder1);
				this.points.add(sub);
			}
		}
	}
	
}
