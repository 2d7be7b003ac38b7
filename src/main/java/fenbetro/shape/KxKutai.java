/*
 * Holds a start term and an end term, built as types P1 and P2 with value 0, and saves or loads
 * them as START and END children.
 */
package fenbetro.shape;

import com.kt.util.tree.ObjectFolder;

import fenbetro.KxBaseModule;
import fenbetro.KxNodeName2;

public class KxKutai extends KxBaseModule {
		
	private KxKutaiTerm start;		// start(P1)
	private KxKutaiTerm end;		// end(P2)
	
	public KxKutai() {
		start = new KxKutaiTerm();
		start.setType(KxKutaiTermType.P1);
		start.setValue(0.0f);
		end = new KxKutaiTerm();
		end.setType(KxKutaiTermType.P2);
		end.setValue(0.0f);
	}
	
	public KxKutaiTerm getStart() {
		return start;
	}


	public KxKutaiTerm getEnd() {
		return end;
	}


	/* (non-Javadoc)
	 * @see fenbetro.KxBaseModule#load(com.kt.util.tree.ObjectFolder)
	 */
	@Override
	public void load(ObjectFolder from) {
		// The terms built in the constructor are replaced by the objects loadChild returns rather
		// than being filled in place.
		start = (KxKutaiTerm)loadChild(from, KxKutaiTerm.class, KxNodeName2.START);
		end = (KxKutaiTerm)loadChild(from, KxKutaiTerm.class, KxNodeName2.END);
	}
	
	/* (non-Javadoc)
	 * @see fenbetro.KxBaseModule#save(com.kt.util.tree.ObjectFolder)
	 */
	@Override
	public void save(ObjectFolder to) {
		saveChild(to, start, KxNodeName2.START);
		saveChild(to, end, KxNodeName2.END);
	}
	
}
