/*
 * Groups four size modules (minimum, option, kikaku and default) and stores them as children of an
 * ObjectFolder. load and save both take the shared KxModuleReferenceGeneric instance and handle
 * the four children in the same order. Each child is found by its class, so a child saved here is
 * read back into its matching field.
 */
package fenbetro.shape;

import com.kt.util.tree.ObjectFolder;

import fenbetro.KxBaseModule;
import fenbetro.KxModuleReferenceGeneric;

/**
 * 寸法セット（最小・オプション・規格・デフォルト）
 */
public class KxSizeSet extends KxBaseModule {

	private KxSizeMinimum minimum;
	private KxSizeOption option;
	private KxSizeKikaku kikaku;
	private KxSizeDefault defaultSize;

	public KxSizeMinimum getMinimum() {
		return minimum;
	}

	public void setMinimum(KxSizeMinimum minimum) {
		this.minimum = minimum;
	}

	public KxSizeOption getOption() {
		return option;
	}

	public void setOption(KxSizeOption option) {
		this.option = option;
	}

	public KxSizeKikaku getKikaku() {
		return kikaku;
	}

	public void setKikaku(KxSizeKikaku kikaku) {
		this.kikaku = kikaku;
	}

	public KxSizeDefault getDefaultSize() {
		return defaultSize;
	}

	public void setDefaultSize(KxSizeDefault defaultSize) {
		this.defaultSize = defaultSize;
	}

	public void load(ObjectFolder f) {
		KxModuleReferenceGeneric g = KxModuleReferenceGeneric.getInstance();

		// Each cast matches the class passed to loadChild, so a child is only read back into the
		// field of its own type.
		this.minimum = (KxSizeMinimum) this.loadChild(f, KxSizeMinimum.class, g);
		this.option = (KxSizeOption) this.loadChild(f, KxSizeOption.class, g);
		this.kikaku = (KxSizeKikaku) this.loadChild(f, KxSizeKikaku.class, g);
		this.defaultSize = (KxSizeDefault) this.loadChild(f, KxSizeDefault.class, g);
	}

	public void save(ObjectFolder f) {
		KxModuleReferenceGeneric g = KxModuleReferenceGeneric.getInstance();

		// Any of the four may still be null here; in the example only the default size is set.
		this.saveChild(f, this.minimum, g);
		this.saveChild(f, this.option, g);
		this.saveChild(f, this.kikaku, g);
		this.saveChild(f, this.defaultSize, g);
	}
}
