/*
 * A 4x4 transform that starts as the identity; translate applies its upper three rows, with e03,
 * e13 and e23 as the shift.
 */
package model.shape.primitive;

/**
 * 4×4の座標変換行列
 */
public class SMatrix4d {

	public double e00, e01, e02, e03;
	public double e10, e11, e12, e13;
	public double e20, e21, e22, e23;
	public double e30, e31, e32, e33;

	public SMatrix4d() {
		init();
	}

	/** 単位行列にする */
	public void init() {
		e00 = e11 = e22 = e33 = 1;
		e01 = e02 = e03 = e10 = e12 = e13 = e20 = e21 = e23 = e30 = e31 = e32 = 0;
	}

	/** out = 点 (x, y, z) をこの行列で変換した点（平行移動を含む） */
	public void translate(SVector3d out, double x, double y, double z) {
		// The bottom row is never read; for example, an identity with e03 = 5 maps (1, 2, 3) to
		// (6, 2, 3).
		out.set(e00 * x + e01 * y + e02 * z + e03,
				e10 * x + e11 * y + e12 * z + e13,
				e20 * x + e21 * y + e22 * z + e23);
	}
}
