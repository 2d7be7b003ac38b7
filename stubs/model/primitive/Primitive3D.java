// Stand-in for the maker's 3D kernel class model.primitive.Primitive3D: attributes shared by the 3D primitives.
package model.primitive;

import java.awt.Color;
import java.io.Serializable;

/**
 * a 3D primitive's drawing attributes
 */
public abstract class Primitive3D implements Serializable {

	public Color fillColor;
	public Color edgeColor;
	public int hatchPattern2d = 0;
	public boolean projection2dVisible = true;
	public boolean section2dVisible = true;
	public boolean drawBothSide = false;
	public int group_id_object = -1;
	public int group_id_color = -1;
}
