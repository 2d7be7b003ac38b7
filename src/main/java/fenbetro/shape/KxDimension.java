/*
 * Stores a width, a depth, two x values and a list of points, and serializes them into an
 * object-folder tree. Save writes the four floats as named nodes and, when points exist, a single
 * points folder containing one point folder per point. Load reads each float only if its node is
 * present and rebuilds the list from that points folder. Unlike the other shape modules here, it
 * does not call the parent's save or load.
 */
package fenbetro.shape;

import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import fenbetro.KxBaseModule;
import fenbetro.KxModuleUtil;
import fenbetro.KxNodeName2;
import fenbetro.figure.KxPoint;

import proto.graphics2d.GeomNodeName;

public class KxDimension extends KxBaseModule {
	private float width;
	private float depth;
	
	private float x1;
	private float x2;	
	private List<KxPoint> points = new ArrayList<>();
	
	public float getDepth() {
		return depth;
	}

	public float getWidth() {
		return width;
	}

	public void setDepth(float depth) {
		this.depth = depth;
	}

	public void setWidth(float width) {
		this.width = width;
	}	
	
	public float getX1() {
		return x1;
	}
	
	public float getX2() {
		return x2;
	}	

	public void setX1(float x1) {
		this.x1 = x1;
	}
	
	public void setX2(float x2) {
		this.x2 = x2;
	}
	
	public List<KxPoint> getPoints() {
		return points;
	}

	public void addPoint(float x,float y) {
		KxPoint point = new KxPoint();
		point.setXY(x, y);
		points.add(point);
	}
	
	@Override
	public void save(ObjectFolder target) {
		ObjectFolder.addNodeFloat(target, KxNodeName2.WIDTH.name(), this.width);
		ObjectFolder.addNodeFloat(target, KxNodeName2.DEPTH.name(), this.depth);
		ObjectFolder.addNodeFloat(target, KxNodeName2.X1.name(), this.x1);
		ObjectFolder.addNodeFloat(target, KxNodeName2.X2.name(), this.x2);
		
		// No points means no points folder, and load then leaves the current list untouched
		// because loadPoints is never reached.
		if (this.points.size() != 0) {
			ObjectFolder child = KxModuleUtil.createNode(GeomNodeName.points);
			target.addChild(child, true);

			savePoints(child);
		}
	}

	private void savePoints(ObjectFolder target) {
		for (KxPoint point : this.points) {
			ObjectFolder child = KxModuleUtil.createNode(GeomNodeName.point);
			point.save(child);
			target.addChild(child, true);
		}
	}

	private void loadPoints(ObjectFolder source) {
		// Clearing first makes a reload replace the list rather than append to it.
		this.points.clear();

		Vector<?> vector = source.getNamedElement(GeomNodeName.point.name());
		if (vector != null) {
			for (int index = 0; index < vector.size(); ++index) {
				Object child = vector.elementAt(index);
				// Entries that are not folders are skipped instead of failing on the cast.
				if (child instanceof ObjectFolder) {
					ObjectFolder folder = (ObjectFolder) child;
					KxPoint point = new KxPoint();
					point.load(folder);
					this.points.add(point);
				}
			}
		}
	}	
	
	@Override
	public void load(ObjectFolder source) {
		{
			// Each field keeps its current value when its node is absent, so a partial folder
			// loads without resetting the other fields.
			ObjectNode node = source.getNode(KxNodeName2.X1.name());
			if (node != null) {
				this.setX1(ObjectFolder.getNodeFloat(node));
			}
		}

		{
			ObjectNode node = source.getNode(KxNodeName2.X2.name());
			if (node != null) {
				this.setX2(ObjectFolder.getNodeFloat(node));
			}
		}		
		
		{
			ObjectNode node = source.getNode(KxNodeName2.DEPTH.name());
			if (node != null) {
				this.setDepth(ObjectFolder.getNodeFloat(node));
			}
		}

		{
			ObjectNode node = source.getNode(KxNodeName2.WIDTH.name());
			if (node != null) {
				this.setWidth(ObjectFolder.getNodeFloat(node));
			}
		}
		{
			ObjectNode node = source.getNode(GeomNodeName.points.name());
			// Only a points node that is a folder is read; any other node under that name is
			// ignored.
			if (node != null && node instanceof ObjectFolder) {
				loadPoints((ObjectFolder) node);
			}
		}		
	}
}
