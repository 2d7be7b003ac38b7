/*
 * A 3x3 matrix with public elements that can invert itself or another matrix and multiply a
 * vector, with no translation term.
 */
package model.shape.primitive;

/**
 * 3×3行列
 */
public class SMatrix3d {

	public double e00, e01, e02;
	public double e10, e11, e12;
	public double e20, e21, e22;

	/**
	 * m の逆行列をこの行列に設定する（m はこの行列でもよい）
	 * @return 逆行列が存在すれば true
	 */
	public boolean inverse(SMatrix3d m) {
		// m is fully copied into a before any element is written, which lets m be this same
		// matrix.
		double[][] a = { { m.e00, m.e01, m.e02 }, { m.e10, m.e11, m.e12 }, { m.e20, m.e21, m.e22 } };
		double[][] r = new double[3][3];
		// If inversion fails, the elements are left unchanged.
		if (!Util.invMatrix3d(a, r)) return false;
		e00 = r[0][0]; e01 = r[0][1]; e02 = r[0][2];
		e10 = r[1][0]; e11 = r[1][1]; e12 = r[1][2];
		e20 = r[2][0]; e21 = r[2][1]; e22 = r[2][2];
		return true;
	}

	/** out = M・(x, y, z) */
	public void translate(SVector3d out, double x, double y, double z) {
		out.set(e00 * x + e01 * y + e02 * z, e10 * x + e11 * y + e12 * z, e20 * x + e21 * y + e22 * z);
	}
}
