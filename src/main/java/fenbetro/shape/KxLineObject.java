/*
 * Base for segment-shaped objects that hold public endpoints (x1,y1) and (x2,y2). It computes
 * their Euclidean length and saves or loads the four coordinates under the x1, y1, x2 and y2
 * geometry node names.
 */
package fenbetro.shape;

import com.kt.util.tree.ObjectFolder;

import fenbetro.KxBaseModule;
import fenbetro.KxModuleUtil;

import proto.graphics2d.GeomNodeName;

/**
 * 床、天井、壁系の外観（水平+垂直壁を除く）
 */
public abstract class KxLineObject extends KxBaseModule {
	
	public float x1;
	public float y1;
	public float x2;
	public float y2;
	
	public KxLineObject() {
	}

	public float getLength() {
		float dx = x2 - x1;
		float dy = y2 - y1;
		float len2 = dx*dx+dy*dy;
		// A zero-length segment returns 0 without calling sqrt. For example, endpoints (0,0) and
		// (3,4) give len2 = 25 and a length of 5.
		if(len2 ==0){
			return 0.0f;
		}else{
			return (float)Math.sqrt(len2);
		}
	}

	
	/* (non-Javadoc)
	 * @see fenbetro.KxBaseModule#save(com.kt.util.tree.ObjectFolder)
	 */
	@Override
	public void save(ObjectFolder to) {
		KxModuleUtil.addFloat(to, GeomNodeName.x1, x1);
		KxModuleUtil.addFloat(to, GeomNodeName.y1, y1);
		KxModuleUtil.addFloat(to, GeomNodeName.x2, x2);
		KxModuleUtil.addFloat(to, GeomNodeName.y2, y2);
	}

	/* (non-Javadoc)
	 * @see fenbetro.KxBaseModule#load(com.kt.util.tree.ObjectFolder)
	 */
	@Override
	public void load(ObjectFolder from) {
		x1 = KxModuleUtil.getFloat(from, GeomNodeName.x1);
		y1 = KxModuleUtil.getFloat(from, GeomNodeName.y1);
		x2 = KxModuleUtil.getFloat(from, GeomNodeName.x2);
		y2 = KxModuleUtil.getFloat(from, GeomNodeName.y2);
	}

}
