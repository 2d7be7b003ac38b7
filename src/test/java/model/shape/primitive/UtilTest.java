/*
 * Checks Util.invMatrix3d: for a nonsingular 3x3 matrix it must return true and fill the second
 * array with the inverse, and for singular input it must return false.
 */
package model.shape.primitive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UtilTest {

	@Test
	public void invertsAndRefusesSingularMatrices() {
		double[][] m = { { 0, 2, 1 }, { 1, 0, 3 }, { 4, 1, 0 } };
		double[][] copy = { { 0, 2, 1 }, { 1, 0, 3 }, { 4, 1, 0 } };
		double[][] inv = new double[3][3];
		assertTrue(Util.invMatrix3d(m, inv));
		for (int i = 0; i < 3; i++)
			for (int j = 0; j < 3; j++) {
				double sum = 0;
				// Multiplies the separate copy by the result, so the check does not depend on m
				// after the call. Each entry must match the identity within 1e-12.
				for (int k = 0; k < 3; k++) sum += copy[i][k] * inv[k][j];
				assertEquals(i == j ? 1 : 0, sum, 1e-12);
			}

		// The second row is twice the first, so the determinant is zero; the next case has an
		// all-zero row.
		assertFalse(Util.invMatrix3d(new double[][] { { 1, 2, 3 }, { 2, 4, 6 }, { 1, 1, 1 } }, new double[3][3]));
		assertFalse(Util.invMatrix3d(new double[][] { { 1, 2, 3 }, { 0, 1, 1 }, { 0, 0, 0 } }, new double[3][3]));
	}
}
