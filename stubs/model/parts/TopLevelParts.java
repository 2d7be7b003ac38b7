// Stand-in for the design program's model.parts.TopLevelParts (the CAD host's product model, not rebuilt): turns the set item's parts into surface models.
package model.parts;

import java.util.Vector;

import model.item.Item;
import model.primitive.LsShape;
import model.primitive.Primitive3D;
import model.primitive.SBox;
import model.primitive.SCone;
import model.primitive.SCylinder;
import model.primitive.STorus;
import model.shape.primitive.SMatrix4d;
import model.util.Primitive2DGenerator;

/**
 * the parts of one item
 */
public class TopLevelParts {

	private Item item;

	public void set(Item item) {
		this.item = item;
	}

	public void clear() {
		item = null;
	}

	/**
	 * add a surface model of each part of the set item, placed by its axis and FL
	 * @param shapes the list to add to
	 */
	public void create2DShape(Vector<LsShape> shapes, Object option1, Object option2) {
		if (item == null) return;
		SMatrix4d mat = new SMatrix4d();
		double c = Math.cos(item.getAngle()), s = Math.sin(item.getAngle());
		mat.e00 = c;
		mat.e01 = -s;
		mat.e10 = s;
		mat.e11 = c;
		mat.e03 = item.getX();
		mat.e13 = item.getY();
		mat.e23 = item.getFL();
		Primitive2DGenerator gen = Primitive2DGenerator.getInstance();
		for (Primitive3D p : item.getPrimitives()) {
			if (p instanceof SBox) gen.addNewSweep(shapes, (SBox) p, mat);
			else if (p instanceof SCylinder) gen.addCylinder(shapes, (SCylinder) p, mat);
			else if (p instanceof SCone) gen.addCone(shapes, (SCone) p, mat);
			else if (p instanceof STorus) gen.addTorus(shapes, (STorus) p, mat);
		}
	}
}
