// Stand-in for the maker's nethome.geom.primitive.GPoint2Df: a 2D point of floats.
package nethome.geom.primitive;

import java.io.Serializable;

/**
 * 2D point
 */
public class GPoint2Df implements Serializable {

	public float x;
	public float y;

	public GPoint2Df() {
	}

	public GPoint2Df(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setXY(double x, double y) {
		this.x = (float) x;
		this.y = (float) y;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}
}
