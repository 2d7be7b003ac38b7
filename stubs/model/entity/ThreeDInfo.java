// Stand-in for the design program's model.entity.ThreeDInfo (the CAD host's product model, not rebuilt): a saved 3D view.
package model.entity;

/**
 * eye, target, up, angles, distance and shift of a 3D view
 */
public class ThreeDInfo {

	public Float mX1, mY1, mZ1;
	public Float mX2, mY2, mZ2;
	public Float mX3, mY3, mZ3;
	public Float mAnglePhi, mAngleTheta, mDistance;
	public int mDx, mDy;
}
