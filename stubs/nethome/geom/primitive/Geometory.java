// Stand-in for the maker's nethome.geom.primitive.Geometory: the abstract base of the 2D geometries.
package nethome.geom.primitive;

import java.awt.Color;
import java.io.Serializable;

import jp.kitec.kwt.IRichGraphics;
import nethome.geom.LocalAxis2Df;

/**
 * a 2D geometry drawn on an abstract device
 */
public abstract class Geometory implements Serializable {

	protected Color mGeomColor;

	public Color getGeomColor() {
		return mGeomColor;
	}

	public void setGeomColor(Color color) {
		mGeomColor = color;
	}

	/**
	 * draw on the device
	 * @param d the device
	 * @param lineColor line colour, null for the geometry's own
	 * @param fillColor fill colour, null for the geometry's own
	 * @param axis the local axis, or null
	 */
	public abstract void drawAbstDevice(IRichGraphics d, Color lineColor, Color fillColor, LocalAxis2Df axis);
}
