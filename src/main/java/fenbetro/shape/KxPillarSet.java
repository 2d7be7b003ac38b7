/*
 * Keeps an ordered list of KxPillar modules, finds one by KxExsiorPillarType, and writes or reads
 * the whole list as child folders of an ObjectFolder.
 */
package fenbetro.shape;

import com.kt.util.tree.ObjectFolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import fenbetro.KxBaseModule;
import fenbetro.KxModuleReferenceGeneric;
import fenbetro.KxNodeName;

public class KxPillarSet extends KxBaseModule {
	private List<KxPillar>	list;
	
	public KxPillarSet() {
		super();
		this.list = new ArrayList<>();
	}
	
	public List<KxPillar> getList() {
		return list;
	}
	
	/**
	 * Returns the first pillar in list order whose type equals the given one. Pillars with no type
	 * are skipped, and a null type, an empty list or no match gives null.
	 */
	public KxPillar getPillar(KxExsiorPillarType type) {
		if (type == null) {
			return null;
		}
		
		if (this.list.size() == 0) {
			return null;
		}
		
		Iterator<KxPillar> it = this.list.iterator();
		while (it.hasNext()) {
			KxPillar pillar = it.next();
			
			KxExsiorPillarType pillarType = pillar.getType();
			if (pillarType == null) {
				continue;
			}
			
			if (pillarType.equals(type)) {
				return pillar;
			}
		}
		
		return null;
	}
	
	public void save(ObjectFolder f) {
		KxModuleReferenceGeneric g = KxModuleReferenceGeneric.getInstance();
		
		Iterator<KxPillar> it = this.list.iterator();
		while (it.hasNext()) {
			KxPillar n2 = it.next();
			this.saveChild(f, n2, g);
		}
	}
	
	public void load(ObjectFolder f) {
		KxModuleReferenceGeneric g = KxModuleReferenceGeneric.getInstance();
		
		Vector v = f.getNamedElement(KxNodeName.PILLAR.name());
		// The list is cleared before reading, so loading replaces earlier pillars rather than
		// adding to them.
		this.list.clear();
		if (v != null) {
			for (int i = 0; i < v.size(); i++) {
				KxPillar n2 = (KxPillar) this.loadChildNode((ObjectFolder) v.elementAt(i), KxPillar.class, g);
				this.list.add(n2);
			}
		}
	}
}
