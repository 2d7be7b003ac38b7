/*
 * Two possible directions for a vertical coordinate axis.
 */
package fenbetro;

public enum KxCoordinateYType
{
	TOP_TO_BOTTOM,
	BOTTOM_TO_TOP;
}
