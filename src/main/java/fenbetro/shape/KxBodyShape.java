/*
 * A base module whose save and load do nothing, not even call the parent's versions.
 */
package fenbetro.shape;

import com.kt.util.tree.ObjectFolder;

import fenbetro.KxBaseModule;

public class KxBodyShape extends KxBaseModule {

	public KxBodyShape() {
		super();
	}

	@Override
	public void save(ObjectFolder target) {
	}
	@Override
	public void load(ObjectFolder source) {
	}

}
