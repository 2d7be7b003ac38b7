/*
 * A term with a type tag, default MIN, and a float value, default 900, saved as TYPE and VALUE
 * nodes. Load changes each field only when its node is present, so missing nodes keep these
 * defaults.
 */
package fenbetro.shape;

import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

import fenbetro.KxBaseModule;
import fenbetro.KxNodeName2;

public class KxExsiorEdgeTerm extends KxBaseModule {
	private KxExsiorEdgeTermType type = KxExsiorEdgeTermType.MIN;
	private float value = 900;
	
	public KxExsiorEdgeTerm() {
		super();
	}
	
	public KxExsiorEdgeTermType getType() {
		return type;
	}
	public void setType(KxExsiorEdgeTermType type) {
		this.type = type;
	}
	public float getValue() {
		return value;
	}
	public void setValue(float value) {
		this.value = value;
	}
	
	@Override
	public void save(ObjectFolder target) {
		ObjectFolder.addNodeString(target, KxNodeName2.TYPE.name(), this.type.name());
		ObjectFolder.addNodeFloat(target, KxNodeName2.VALUE.name(), this.value);
	}
	@Override
	public void load(ObjectFolder source) {
		{
			ObjectNode node = source.getNode(KxNodeName2.TYPE.name());
			if (node != null) {
				// A type name that is not a KxExsiorEdgeTermType constant makes valueOf throw.
				setType(KxExsiorEdgeTermType.valueOf(ObjectFolder.getNodeString(node)));
			}
		}
		{
			ObjectNode node = source.getNode(KxNodeName2.VALUE.name());
			if (node != null) {
				setValue(ObjectFolder.getNodeFloat(node));
			}			
		}		
	}
}
