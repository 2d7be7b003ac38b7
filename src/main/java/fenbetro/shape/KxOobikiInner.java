/*
 * Describes one 大引 line on top of KxLineObject: its height above the 土台, three optional float
 * arrays (pitch, piece lengths, class lengths) and a list of KxPillarInner children. save and load
 * first let KxLineObject handle its own part. They then write or read the height, the pillar
 * children and the arrays under the same node names, so a saved folder loads back into the same
 * values. The setters keep arrays by reference.
 */
package fenbetro.shape;

import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import fenbetro.KxModuleReference;
import fenbetro.KxModuleReferenceGeneric;
import fenbetro.KxNodeName2;
import fenbetro.StringUtil;

/**
 * 大引
 */
public class KxOobikiInner extends KxLineObject {
	
	private List<KxPillarInner>	list;
	
	private float[]				pitch;
	private float[]				pieceLength;
	
	private float[]				classLength	= null;
	
	private float				height;									// 大引の下端から土台の上端までの距離
																		// mm単位
	
	public KxOobikiInner() {
		super();
		this.list = new ArrayList<>();
	}
	
	/**
	 * 大引の下端から土台の上端までの距離<br>
	 * mm単位
	 */
	public float getHeight() {
		return height;
	}
	
	public List<KxPillarInner> getList() {
		return list;
	}
	
	public void setHeight(float heightPosition) {
		this.height = heightPosition;
		
	}
	
	public void setPitch(float[] pitch) {
		this.pitch = pitch;
	}
	
	public void setClassLength(float[] classLength) {
		this.classLength = classLength;
	}
	
	public float[] getPitch() {
		return pitch;
	}
	
	public void setPieceLength(float[] pieceLength) {
		this.pieceLength = pieceLength;
	}
	
	public float[] getPieceLength() {
		return pieceLength;
	}
	
	public float[] getClassLength() {
		return classLength;
	}
	
	@Override
	public void save(ObjectFolder f) {
		super.save(f);
		
		// Height is written every time, even when it is 0, so every saved folder carries a HEIGHT
		// node.
		this.addFloat(f, KxNodeName2.HEIGHT, this.height);
		
		if (this.list.isEmpty() == false) {
			KxModuleReferenceGeneric g = KxModuleReferenceGeneric.getInstance();
			
			// The child folder name for pillars comes from the KxModuleReferenceGeneric registry;
			// load asks the registry for the same node, which keeps both sides in step.
			Enum e = g.getNode(KxPillarInner.class);
			Iterator<KxPillarInner> it = this.list.iterator();
			while (it.hasNext()) {
				KxPillarInner n2 = it.next();
				
				ObjectFolder f2 = createNode(e);
				n2.save(f2);
				f.addChild(f2, true);
			}
		}
		if (pitch != null) {
			StringBuffer s = new StringBuffer();
			for (int i = 0; i < pitch.length; i++) {
				s.append(pitch[i]);
				if (i != pitch.length - 1) {
					s.append(",");
				}
			}
			ObjectFolder.addNodeString(f, KxNodeName2.PITCH.name(), s.toString());
		}
		
		// Piece lengths go under the LENGTH node and class lengths under PICKUPCLASS, comma-joined
		// like pitch, so {1820f, 910f} gives "1820.0,910.0".
		if (pieceLength != null) {
			StringBuffer s = new StringBuffer();
			for (int i = 0; i < pieceLength.length; i++) {
				s.append(pieceLength[i]);
				if (i != pieceLength.length - 1) {
					s.append(",");
				}
			}
			ObjectFolder.addNodeString(f, KxNodeName2.LENGTH.name(), s.toString());
		}
		if (classLength != null) {
			StringBuffer s = new StringBuffer();
			for (int i = 0; i < classLength.length; i++) {
				s.append(classLength[i]);
				if (i != classLength.length - 1) {
					s.append(",");
				}
			}
			ObjectFolder.addNodeString(f, KxNodeName2.PICKUPCLASS.name(), s.toString());
		}
	}
	
	@Override
	public void load(ObjectFolder f) {
		super.load(f);
		
		float height = getFloat(f, KxNodeName2.HEIGHT);
		this.setHeight(height);
		
		KxModuleReferenceGeneric g = KxModuleReferenceGeneric.getInstance();
		
		Enum eName = g.getNode(KxPillarInner.class);
		
		// Pillar folders are appended to whatever the list already holds; nothing is cleared
		// first.
		Vector v = f.getNamedElement(eName.name());
		if (v != null) {
			for (int i = 0; i < v.size(); i++) {
				ObjectFolder f2 = (ObjectFolder) v.elementAt(i);
				KxPillarInner n2 = (KxPillarInner) KxModuleReference.createInstance(KxPillarInner.class);
				
				n2.load(f2);
				this.list.add(n2);
			}
		}
		
		// Each array is replaced only when its node exists; a missing node leaves the current
		// value, which is null on a new instance.
		ObjectNode n = f.getNode(KxNodeName2.PITCH.name());
		if (n != null) {
			pitch = StringUtil.parseFloatArray(ObjectFolder.getNodeString(n), ",");
		}
		
		n = f.getNode(KxNodeName2.LENGTH.name());
		if (n != null) {
			pieceLength = StringUtil.parseFloatArray(ObjectFolder.getNodeString(n), ",");
		}
		
		n = f.getNode(KxNodeName2.PICKUPCLASS.name());
		if (n != null) {
			classLength = StringUtil.parseFloatArray(ObjectFolder.getNodeString(n), ",");
		}
		
	}
}
