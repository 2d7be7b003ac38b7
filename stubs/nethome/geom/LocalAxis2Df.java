// Stand-in for the maker's nethome.geom.LocalAxis2Df: a 2D axis rotated by mRot radians and moved by (mX, mY).
package nethome.geom;

import java.io.Serializable;

import com.kt.geom.KLocalAxis;

/**
 * local 2D axis: a local point is rotated by mRot and moved by (mX, mY)
 */
public class LocalAxis2Df implements KLocalAxis, Serializable {

	public float mX;
	public float mY;
	public float mRot;

	public float getGlobalX(float x, float y) {
		return (float) (x * Math.cos(mRot) - y * Math.sin(mRot) + mX);
	}

	public float getGlobalY(float x, float y) {
		return (float) (x * Math.sin(mRot) + y * Math.cos(mRot) + mY);
	}
}
