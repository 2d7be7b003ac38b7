// Stand-in for the maker's nethome.NethomeResource: hands out fonts at a fixed reference size.
package nethome;

import jp.kitec.kwt.KFont;

/**
 * shared resources
 */
public class NethomeResource {

	/** the size of the fonts handed out; callers scale by their own size over this one */
	private static final int SCALE_FONT_SIZE = 100;

	/** @return a font of the family at the reference size */
	public static KFont getScaleFont(String family) {
		return new KFont(family, SCALE_FONT_SIZE);
	}
}
