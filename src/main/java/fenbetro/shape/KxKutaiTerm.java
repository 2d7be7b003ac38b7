package fenbetro.shape;

import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

import fenbetro.KxBaseModule;
import fenbetro.KxNodeName2;

public class KxKutaiTerm extends KxBaseModule {

	private KxKutaiTermType type;
	private float value;
	
	public KxKutaiTerm() {
		this.type = KxKutaiTermType.P1;
		this.value = 0.0f;
	}

	/**
	 * @return Returns the value.
	 */
	public float getValue() {
		return value;
	}

	/**
	 * @param value The value to set.
	 */
	public void setValue(float value) {
		this.value = value;
	}

	/**
	 * @return Returns the type.
	 */
	public KxKutaiTermType getType() {
		return type;
	}

	/**
	 * @param type The type to set.
	 */
	public void setType(KxKutaiTermType type) {
		this.type = type;
	}
	
	/* (non-Javadoc)
	 * @see fenbetro.KxBaseModule#save(com.kt.util.tree.ObjectFolder)
	 */
	@Override
	public void save(ObjectFolder to) {
		ObjectFolder.addNodeString(to, KxNodeName2.TYPE.name(), type.name());
		ObjectFolder.addNodeFloat(to, KxNodeName2.VALUE.name(), value);
	}
	
	/* (non-Javadoc)
	 * @see fenbetro.KxBaseModule#load(com.kt.util.tree.ObjectFolder)
	 */
	@Override
	public void load(ObjectFolder from) {
		ObjectNode node = null;
		// type
		node = from.getNode(KxNodeName2.TYPE.name());
		if (node != null)	setType(KxKutaiTermType.valueOf(ObjectFolder.getNodeString(node)));
		// value
		node = from.getNode(KxNodeName2.VALUE.name());
		if (node != null)	setValue(ObjectFolder.getNodeFloat(node));
	}
	

}
