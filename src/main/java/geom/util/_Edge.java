/*
 * Holds one polygon edge for hatching, with its x range and a direction flag, and interpolates the
 * edge's y at a given x.
 */
package geom.util;

/**
 * ハッチング処理用の辺
 */
class _Edge {
	public double[] p1;
	public double[] p2;
	public boolean top = true;
	public double minx;
	public double maxx;

	public double getY(double u){
		double dx = p2[0] - p1[0];
		double dy = p2[1] - p1[1];
		if(dx == 0){
			return p1[1];
		}
		// Linear interpolation: for p1 (0,0) and p2 (4,2), getY(2) gives 0 + 2 * 2 / 4 = 1; a
		// vertical edge returns p1's y.
		return p1[1] + (u - p1[0]) * dy / dx;
	}

	public void set(double[] p1_ , double[] p2_){
		p1 = p1_;
		p2 = p2_;
		// True when the edge runs from larger to smaller x.
		top = (p2[0] - p1[0] < 0);
		minx = p1[0] < p2[0] ? p1[0] : p2[0];
		maxx = p1[0] < p2[0] ? p2[0] : p1[0];
	}

	public boolean hasCross(double xmin , double xmax){
		// Open-interval overlap: an edge touching the range only at an endpoint, or a vertical
		// edge, reports no crossing.
		if(maxx <= xmin) return false;
		if(xmax <= minx) return false;	//条件を変えると頂点での処理が変わる
		if(minx == maxx) return false;
		return true;
	}
}
