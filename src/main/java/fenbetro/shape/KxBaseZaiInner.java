/*
 * Holds a line object with a height, a width and a list of inner pillars, and writes them to and
 * reads them from an object-folder tree. Saving writes the parent's data first, then width and
 * height, then one child folder per pillar. Each pillar folder uses the node name that the generic
 * module reference gives for the pillar class. Loading reads the same nodes back in the same order
 * and appends a newly created pillar for each child folder found.
 */
package fenbetro.shape;

import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import fenbetro.KxModuleReference;
import fenbetro.KxModuleReferenceGeneric;
import fenbetro.KxNodeName2;

import proto.graphics2d.GeomNodeName;

public class KxBaseZaiInner extends KxLineObject {
	private List<KxPillarInner> list;

	private float height;
	/**
	 * Defaults to 50 and keeps that value on load when the folder has no width node.
	 */
	public float width = 50;

	public KxPositionType positionType;
	
	public KxBaseZaiInner() {
		super();
		list = new ArrayList<>();
	}

	public float getHeight() {
		return height;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public List<KxPillarInner> getList() {
		return list;
	}

	@Override
	public void save(ObjectFolder target) {
		super.save(target);
		addFloat(target, GeomNodeName.width, width);
		addFloat(target, KxNodeName2.HEIGHT, height);

		// An empty list writes no pillar children at all.
		if (!list.isEmpty()) {
			Enum<?> node = KxModuleReferenceGeneric.getInstance().getNode(KxPillarInner.class);
			for (KxPillarInner mm : list) {
				ObjectFolder child = createNode(node);
				mm.save(child);
				target.addChild(child, true);
			}
		}
	}

	@Override
	public void load(ObjectFolder source) {
		super.load(source);
		// Height goes through the inherited getFloat helper, while width is looked up directly so
		// that an absent node leaves the default in place.
		setHeight(getFloat(source, KxNodeName2.HEIGHT));
		{
			ObjectNode node = source.getNode(GeomNodeName.width.name());
			if (node != null) {
				this.width = ObjectFolder.getNodeFloat(node);
			}
		}

		// Pillars are matched by the same node name that save uses; loaded pillars are appended
		// and the list is not cleared first, so loading into an object that already holds pillars
		// keeps the old ones too.
		Vector<?> vector = source.getNamedElement(KxModuleReferenceGeneric.getInstance().getNode(KxPillarInner.class).name());
		if (vector != null) {
			for (int index = 0; index < vector.size(); index++) {
				ObjectFolder child = (ObjectFolder) vector.elementAt(index);
				KxPillarInner mm = (KxPillarInner) KxModuleReference.createInstance(KxPillarInner.class);
				mm.load(child);
				list.add(mm);
			}
		}
	}
}
