/*
 * Inverts a square matrix by Gauss–Jordan elimination and writes the result into a caller-supplied
 * array. invMatrix3d first fills the output with the identity through init. It then clears entries
 * below the diagonal, calling swap to bring up a later row when a pivot is exactly zero. Finally
 * it scales each row so its pivot is 1 and clears entries above the diagonal from the bottom row
 * up. The input array is modified in place, and swap moves exactly three columns, which ties the
 * method to 3x3 arrays.
 */
package model.shape.primitive;

public class Util {

	/**
	 * <p>
	 * 3次元の行列の逆行列を求める。（ガウス・ジョルダン法）
	 * </p>
	 * <p>
	 * このメソッドは行列 matrix に対して直接の逆行列の計算を与えるのではなく、
	 * matrixの列と同じだけの要素数を持つ2次元配列 inverse に
	 * 正則化された行列に対する逆行列を与える。
	 * このメソッドは逆行列の有無を判定し、逆行列が存在する場合に true を返す。
	 * </p>
	 * 
	 * @param matrix 逆行列を検出する元となる行列
	 * @param inverse 逆行列の格納に利用する2次元配列
	 * @return 逆行列が存在する場合に true 、存在しない場合は false
	 */
	public static boolean invMatrix3d(double[][] matrix, double[][] inverse) {
		// Scratch space for one row swap: indices 0..2 take the matrix row and 3..5 take the
		// matching inverse row.
		double tmp[] = new double[6];
		double w, w2;
		int i, j, k, l;

		// 逆行列の初期化（単位行列の設定）
		init(inverse);

		// 前進消去
		for (i = 0; i < matrix.length; i++) {
			// A new pivot is looked for only when the entry is exactly zero; a small nonzero pivot
			// is used as it is.
			if (matrix[i][i] == 0) {
				j = -1;

				// i列の0以外の数字のうち一番先頭に近いものの行を取出し
				for (k = i + 1; k < matrix.length;k ++) {
					if (matrix[k][i] != 0) {
						j = k;
						break;
					}
				}
				// No row below has a nonzero entry in column i, so the matrix is singular; at this
				// point inverse holds only partly reduced values.
				if (j == -1) return false;
				// i行目とj行目を入れ替え
				swap(matrix, inverse, i, j, tmp);
			}

			// 負対角成分の対角化, i 行目を使って j 行目の i 列を消す
			w = 1.0;
			// The last row has no rows below it to clear. Its zero-pivot check has already run
			// above, so a singular last row is still reported.
			if (i != matrix.length -1) {
				for(j = i + 1; j < matrix.length;j ++) {
					if (matrix[j][i] != 0) {
						// Example: at i=0 with rows starting 2 and 4, w2 = 4/2 = 2, so subtracting
						// twice row 0 turns matrix[1][0] into 0.
						w2 = matrix[j][i] / matrix[i][i];
						// Starting at column i is enough because columns left of i in row j are
						// already zero.
						for( k = i;k < matrix[j].length;k ++) {
							matrix[j][k] -= matrix[i][k]*w2;
						}
						// 逆行列側は i 列より左にも値があるため全列を処理する
						for( k = 0;k < inverse[j].length;k ++) {
							inverse[j][k] -= inverse[i][k]*w2;
						}
					}
				}
			} else break;
		}

		// 後退代入
		for (i = matrix.length - 1; i >= 0; i--) {
			// Every pivot is nonzero here, because a zero pivot would have returned false during
			// forward elimination.
			w = matrix[i][i];
			if (w != 1) {
				for (j = 0; j < matrix[i].length; j++) {
					matrix[i][j] /= w;
					inverse[i][j] /= w;
				}
			}
			if (i == 0) break;
			// Uses the now-normalised row i to clear column i in every row above it, so each row
			// ends up with a single 1 in its own column.
			for(k = i - 1; k >= 0;k --) {
				w2 = matrix[k][i];
				if (w2 != 0) {
					for(l = 0;l < matrix[k].length;l ++) {
						matrix[k][l] -= w2*matrix[i][l];
						inverse[k][l] -= w2*inverse[i][l];
					}
				}
			}
		}

		// The matrix argument is now the identity, and inverse holds the inverse of the original
		// input.
		return true;
	}

	/**
	 * Overwrites every entry with the identity pattern, so the previous contents of the array are
	 * ignored.
	 */
	private static void init(double[][] matrix) {
		for (int i = 0; i < matrix.length; i++) {
			for (int j = 0; j < matrix[i].length; j++) {
				matrix[i][j] = (i == j) ? 1: 0;
			}
		}
	}

	/**
	 * Exchanges rows y1 and y2 in both arrays together, which keeps each matrix row paired with
	 * its inverse row.
	 */
	private static void swap(double[][] matrix, double[][] inverse, int y1, int y2, double[] tmp) {
		for (int x = 0;x < 3;x ++) {
			tmp[x] = matrix[y1][x];
			tmp[x+3] = inverse[y1][x];
		}
		for (int x = 0;x < 3;x ++) {
			matrix[y1][x] = matrix[y2][x];
			inverse[y1][x] = inverse[y2][x];
		}
		for (int x = 0;x < 3;x ++) {
			matrix[y2][x] = tmp[x];
			inverse[y2][x] = tmp[x+3];
		}
	}
}
