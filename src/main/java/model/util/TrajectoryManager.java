/*
 * Supplies the index range for a sweep and fills a matrix for each index.
 */
package model.util;

import model.shape.primitive.SMatrix4d;

public interface TrajectoryManager {

	public int getStartIndex();

	public int getEndIndex();

	public void setMatrix(int index, SMatrix4d mat);
}
