// Stand-in for the design program's model.item.ModelSet (the CAD host's product model, not rebuilt): an item and its parts, saved in the document.
package model.item;

import com.kt.util.tree.ObjectFolder;

import fenbetro.KxBaseModule;
import model.parts.TopLevelParts;

/**
 * an item with the parts that build its shapes
 */
public class ModelSet extends KxBaseModule {

	private enum Node { X, Y, ANGLE, FL, USED }

	private final Item item = new Item();
	private final TopLevelParts parts = new TopLevelParts();

	public Item getItem() {
		return item;
	}

	public TopLevelParts getParts() {
		return parts;
	}

	@Override
	public void save(ObjectFolder folder) {
		addFloat(folder, Node.X, item.getX());
		addFloat(folder, Node.Y, item.getY());
		addFloat(folder, Node.ANGLE, item.getAngle());
		addFloat(folder, Node.FL, item.getFL());
		addBool(folder, Node.USED, item.isUsed());
	}

	@Override
	public void load(ObjectFolder folder) {
		item.setAxis(getFloat(folder, Node.X), getFloat(folder, Node.Y), getFloat(folder, Node.ANGLE));
		item.setFL(getFloat(folder, Node.FL));
		item.setUsed(getBool(folder, Node.USED));
	}
}
