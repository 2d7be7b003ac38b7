/*
 * Holds the 大引 settings: two float arrays, pitch and exPitch, and a list of KxAdditionalOobiki
 * entries, and moves them to and from an ObjectFolder tree. Each array is written as one
 * comma-joined string node and read back through StringUtil.parseFloatArray with the same
 * separator. Each list entry gets its own EXOOBIKI child folder. The setters store the given array
 * itself, so later changes by the caller show here.
 */
package fenbetro.shape;

import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import fenbetro.KxBaseModule;
import fenbetro.KxModuleReference;
import fenbetro.KxNodeName2;
import fenbetro.StringUtil;

/**
 * 大引のModule
 */
public class KxOobiki extends KxBaseModule {
	
	private float[]					pitch;
	private float[]					exPitch;
	
	private List<KxAdditionalOobiki>	additionalOobikiList	= new ArrayList<>();
	
	public void setPitch(float[] ps) {
		pitch = ps;
	}
	
	public void setExPitch(float[] ps) {
		exPitch = ps;
	}
	
	public void setPitch(double[] ds) {
		// Narrows each double to float one element at a time; an empty input gives an empty array,
		// not null.
		float[] ps = new float[ds.length];
		for (int i = 0; i < ps.length; i++) {
			ps[i] = (float) ds[i];
		}
		pitch = ps;
	}
	
	public float[] getPitch() {
		return pitch;
	}
	
	public float[] getExPitch() {
		return exPitch;
	}
	
	public List<KxAdditionalOobiki> getAdditionalOobikiList() {
		return additionalOobikiList;
	}
	
	@Override
	public void load(ObjectFolder f) {
		ObjectNode n = f.getNode(KxNodeName2.PITCH.name());
		if (n != null) {
			pitch = StringUtil.parseFloatArray(ObjectFolder.getNodeString(n), ",");
		}
		
		n = f.getNode(KxNodeName2.EXPITCH.name());
		if (n != null) {
			exPitch = StringUtil.parseFloatArray(ObjectFolder.getNodeString(n), ",");
		}
		
		// Entries found here are appended to the current list; each is built through
		// KxModuleReference and then loads its own folder.
		Vector v = f.getNamedElement(KxNodeName2.EXOOBIKI.name());
		if (v != null) {
			for (int i = 0; i < v.size(); i++) {
				ObjectFolder f2 = (ObjectFolder) v.elementAt(i);
				KxAdditionalOobiki n2 = (KxAdditionalOobiki) KxModuleReference.createInstance(KxAdditionalOobiki.class);
				n2.load(f2);
				additionalOobikiList.add(n2);
			}
		}
	}
	
	@Override
	public void save(ObjectFolder f) {
		// With nothing set, no node is written, so a new instance loading this folder keeps pitch
		// and exPitch null and the list empty.
		if (pitch == null && exPitch == null && additionalOobikiList.isEmpty()) {
			return;
		}
		
		if (pitch != null) {
			// Joins the values with commas and no trailing comma; each float uses Java's default
			// text, so {910f, 455.5f} becomes "910.0,455.5".
			StringBuffer s = new StringBuffer();
			for (int i = 0; i < pitch.length; i++) {
				s.append(pitch[i]);
				if (i != pitch.length - 1) {
					s.append(",");
				}
			}
			ObjectFolder.addNodeString(f, KxNodeName2.PITCH.name(), s.toString());
		}
		
		if (exPitch != null) {
			StringBuffer s = new StringBuffer();
			for (int i = 0; i < exPitch.length; i++) {
				s.append(exPitch[i]);
				if (i != exPitch.length - 1) {
					s.append(",");
				}
			}
			ObjectFolder.addNodeString(f, KxNodeName2.EXPITCH.name(), s.toString());
		}
		
		if (!additionalOobikiList.isEmpty()) {
			Iterator<KxAdditionalOobiki> it = additionalOobikiList.iterator();
			while (it.hasNext()) {
				KxAdditionalOobiki n2 = it.next();
				ObjectFolder f2 = createNode(KxNodeName2.EXOOBIKI);
				n2.save(f2);
				f.addChild(f2, true);
			}
		}
	}
}
