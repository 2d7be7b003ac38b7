// Stand-in for the maker's com.kt.geom.KLocalAxis: a local 2D axis mapping local points to global ones.
package com.kt.geom;

/**
 * maps a local point to the global coordinates
 */
public interface KLocalAxis {

	public float getGlobalX(float x, float y);

	public float getGlobalY(float x, float y);
}
