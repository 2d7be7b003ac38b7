// Stand-in for the maker's jp.kitec.kwt.KLineType: a line's width and dash pattern.
package jp.kitec.kwt;

import java.io.Serializable;
import java.util.Arrays;

import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

/**
 * line type: width and dash pattern (null dash is solid)
 */
public class KLineType implements Serializable {

	float width = 1;
	float[] dash;

	/** a solid line of width 1 */
	public KLineType() {
	}

	/**
	 * @param width line width
	 * @param dash dash pattern, null for solid
	 */
	public KLineType(float width, float[] dash) {
		this.width = width;
		this.dash = dash;
	}

	/** write the pattern into the folder, which is named LINETYPE */
	public void save(ObjectFolder folder) {
		folder.setName("LINETYPE");
		ObjectFolder.addNodeFloat(folder, "WIDTH", width);
		if (dash == null) return;
		StringBuilder b = new StringBuilder();
		for (float f : dash) b.append(b.length() == 0 ? "" : ",").append(f);
		ObjectFolder.addNodeString(folder, "DASH", b.toString());
	}

	/** read a pattern written by save into the line type */
	public static void readData(ObjectFolder folder, KLineType lineType) {
		ObjectNode w = folder.getNode("WIDTH");
		lineType.width = (w == null) ? 1 : ObjectFolder.getNodeFloat(w);
		ObjectNode d = folder.getNode("DASH");
		lineType.dash = null;
		if (d == null) return;
		String[] parts = ObjectFolder.getNodeString(d).split(",");
		lineType.dash = new float[parts.length];
		for (int i = 0; i < parts.length; i++) lineType.dash[i] = Float.parseFloat(parts[i]);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof KLineType)) return false;
		KLineType t = (KLineType) o;
		return width == t.width && Arrays.equals(dash, t.dash);
	}

	@Override
	public int hashCode() {
		return Float.hashCode(width) * 31 + Arrays.hashCode(dash);
	}
}
