/*
 * Tracks an axis-aligned bounding box of the points passed to check, widening each axis's min and
 * max on its own.
 */
package option.threed;

import java.io.Serializable;

public class Area3D implements Serializable{
    public double minx, miny, minz;
    public double maxx, maxy, maxz;

    /**
     * Call before the first check: left at 0, the box would always contain the origin, while the
     * infinities let the first point set both bounds.
     */
    public void init() {
        minz = Double.POSITIVE_INFINITY;
        miny = Double.POSITIVE_INFINITY;
        minx = Double.POSITIVE_INFINITY;
        maxz = Double.NEGATIVE_INFINITY;
        maxy = Double.NEGATIVE_INFINITY;
        maxx = Double.NEGATIVE_INFINITY;
    }

    public void check(double x, double y, double z) {
    	if(x < minx) {
    		minx = x;
    	}
    	if(y < miny) {
    		miny= y;
    	}
    	if(z < minz) {
    		minz = z;
    	}

    	if(maxx < x) {
    		maxx = x;
    	}
    	if(maxy < y) {
    		maxy= y;
    	}
    	if(maxz < z) {
    		maxz= z;
    	}
    }

}
