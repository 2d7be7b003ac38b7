/*
 * Fills a closed polygon with hatch geometry: parallel lines, crossed lines, or a staggered grid
 * of dots. The public overloads choose the output element type and pass -1 to mean the method's
 * default pitch. createHatch then picks the pitch, angle and offset for the method and calls
 * addShape. addShape rotates the polygon so that hatch lines become vertical, cuts it into strips
 * and collects vertical spans between edge pairs. Each span is rotated back and handed to one of
 * the shared closures, which build a black line or circle from a coordinate array.
 */
package geom.util;

import geom.GCircle2d;
import geom.GLine;
import geom.TerraceGeometory;

import java.awt.Color;
import java.util.Vector;

import model2d.AbstractGeom2D;
import model2d.GeomHatchPattern;
import model2d.SLine2D;

import option.gad.core.util.Closure;

/**
 * 幾何図形ハッチング計算
 */
public class HatchUtil {
	/**
	 * Reads u1, v1, u2, v2 from the first four array slots into a black SLine2D, used when 2D
	 * model output is requested.
	 */
	private static Closure<double[] , Object> createSLineLogic =
			new Closure<double[], Object>() {
		@Override
		public Object execute(double[] input) {
			int pt = 0;
			double u1 = input[pt ++];
			double v1 = input[pt ++];
			double u2 = input[pt ++];
			double v2 = input[pt ++];

			SLine2D l = new SLine2D();
			l.u1 = u1;
			l.v1 = v1;
			l.u2 = u2;
			l.v2 = v2;
			l.edgeColor = Color.BLACK;
			return l;
		}
	};

	/**
	 * Uses the same four-slot layout to build a visible black GLine for TerraceGeometory output.
	 */
	private static Closure<double[] , Object> createGLineLogic =
			new Closure<double[], Object>() {
		@Override
		public Object execute(double[] input) {
			int pt = 0;
			double u1 = input[pt ++];
			double v1 = input[pt ++];
			double u2 = input[pt ++];
			double v2 = input[pt ++];

			GLine l = new GLine();
			l.setDrawLine(true);
			l.setLineColor(Color.BLACK);
			l.setP1(u1, v1);
			l.setP2(u2, v2);
			return l;
		}
	};

	/**
	 * Only the first two slots are read, as the centre of a filled radius-4 circle, so callers
	 * pass zeros in the rest.
	 */
	private static Closure<double[] , Object> createGCircleLogic =
			new Closure<double[], Object>() {
		@Override
		public Object execute(double[] input) {
			int pt = 0;
			double u1 = input[pt ++];
			double v1 = input[pt ++];

			GCircle2d g = new GCircle2d();
			g.setFillArea(true);
			g.setGeomColor(Color.BLACK);
			g.setRadius((float) 4);
			g.setCx((float) u1 , (float) v1);
			return g;
		}
	};

	/**
	 * この範囲をハッチングで埋め尽くすためのobjectを作成する。各種パラメータの意味については、実装を参照のこと。
	 * @param polygonList
	 * @param method
	 * @return
	 */
	public static Vector<AbstractGeom2D> createHatchGeom2D(Vector<double[]> polygonList , int method) {
		return createHatch(polygonList , method, true);
	}

	/**
	 * この範囲をハッチングで埋め尽くすためのobjectを作成する。各種パラメータの意味については、実装を参照のこと。
	 * @param polygonList
	 * @param method
	 * @return
	 */
	public static Vector<AbstractGeom2D> createHatchGeom2D(Vector<double[]> polygonList , int method , int pitch) {
		return createHatch(polygonList , method , pitch , true);
	}

	/**
	 * この範囲をハッチングで埋め尽くすためのobjectを作成する。各種パラメータの意味については、実装を参照のこと。
	 * @param polygonList
	 * @param method
	 * @return
	 */
	public static Vector<TerraceGeometory> createHatch(Vector<double[]> polygonList , int method) {
		return createHatch(polygonList, method, false);
	}

	/**
	 * この範囲をハッチングで埋め尽くすためのobjectを作成する。各種パラメータの意味については、実装を参照のこと。
	 * @param polygonList
	 * @param method
	 * @return
	 */
	public static Vector<TerraceGeometory> createHatch(Vector<double[]> polygonList , int method , int pitch) {
		return createHatch(polygonList , method , pitch , false);
	}

	/**
	 * -1 is the sentinel that createHatch replaces with the method's default pitch.
	 */
	private static Vector  createHatch(Vector<double[]> polygonList , int method, boolean use2D) {
		return createHatch(polygonList , method , -1 , use2D);
	}

	private static Vector  createHatch(Vector<double[]> polygonList , int method , int pitch , boolean use2D) {
		// A raw Vector lets one path fill either element type; the type argument has no runtime
		// effect.
		Vector result = use2D ? new Vector<AbstractGeom2D>() : new Vector<TerraceGeometory>();

		Closure logic1d;
		if (use2D) {
			logic1d = createSLineLogic;
		} else {
			logic1d = createGLineLogic;
		}

		// Example: HATCH_LINE_1 with pitch -1 becomes pitch 50 at a quarter-pi angle; a method
		// matching no branch returns an empty vector.
		if (method == TerraceGeometory.HATCH_LINE_1) {
			pitch = pitch == -1 ? 50 : pitch;
			addShape(polygonList, result, pitch, Math.PI * 0.25, 0, method , use2D , logic1d);
		} else if (method == TerraceGeometory.HATCH_LINE_2) {
			pitch = pitch == -1 ? 100 : pitch;
			addShape(polygonList, result, pitch, Math.PI * 60.0 / 180.0, 0, method , use2D , logic1d);
		} else if (method == TerraceGeometory.HATCH_DOT) {
			pitch = pitch == -1 ? 30 : pitch;
			// With a half-pi angle the rotation inside addShape is zero, and the offset of 20
			// shifts the dot columns along x.
			addShape(polygonList, result, pitch, 0.5 * Math.PI, 20.0, method , use2D , logic1d);
		} else if (method == GeomHatchPattern.HATCH_CROSS) {
			pitch = pitch == -1 ? 25 : pitch;
			// Two passes at 45 and 135 degrees append into the same result to form the cross.
			addShape(polygonList, result, pitch, 0.25 * Math.PI, 0, method , use2D , logic1d);
			addShape(polygonList, result, pitch, 0.75 * Math.PI, 0, method , use2D , logic1d);
		}
		return result;
	}

	private static <T> void addShape(Vector<double[]> polygonList, Vector  result, double pitchX, double theta ,
			double offsetX, int method , boolean use2D , Closure<double[] , Object> logic1d) {
		Vector<double[]> lineList = new Vector<double[]>();
		// Turns the hatch angle into the rotation that makes hatch lines lines of constant first
		// coordinate, with the first vertex as origin.
		theta = 0.5 * Math.PI - theta;
		// At least one vertex is needed, because an empty list fails here.
		double[] bas = polygonList.get(0);

		double cs = Math.cos(theta);
		double sn = Math.sin(theta);
		double[][] trans = new double[polygonList.size()][];
		for (int i = 0; i < polygonList.size(); i++) {
			double[] param = polygonList.get(i);
			double u1 = param[0] - bas[0];
			double v1 = param[1] - bas[1];
			double tu1 =  u1 * cs - v1 * sn;
			double tv1 =  u1 * sn + v1 * cs;
			trans[i] = new double[] {tu1 , tv1};
		}
		_Edge[] edges = new _Edge[polygonList.size()];
		for (int i = 0; i < trans.length; i++) {
			double[] paramBef = trans[i];
			// The last vertex links back to the first, which closes the polygon.
			double[] paramAft = i == trans.length - 1 ? trans[0] : trans[i + 1];
			_Edge edg = new _Edge();
			edg.set(paramBef, paramAft);
			edges[i] = edg;
		}

		_Node tree = new _Node();
		// The first x value seeds the root node, and later ones go through addValue.
		boolean tflg = false;
		for (int i = 0; i < trans.length; i++) {
			double[] pt = trans[i];
			if (tflg == false) {
				tree.value = pt[0];
				tflg = true;
			} else {
				tree.addValue(pt[0]);
			}
		}

		Vector<Double> cList = new Vector<Double>();
		// Consecutive values in coord bound each strip handled below.
		tree.getPoint(cList);
		double[] coord = new double[cList.size()];
		for (int i = 0; i < cList.size(); i++) {
			coord[i] = cList.elementAt(i);
		}
		Vector<_Edge> edp = new Vector<_Edge>();
		Vector<Object> edl = new Vector<Object>();
		_Node objTree = new _Node();
		for (int ipt = 0; ipt < coord.length - 1; ipt ++) {
			double u1 = coord[ipt];
			double u2 = coord[ipt + 1];
			// Example: u1=37, u2=120, pitch 50, offset 0 give s=0, e=3. The range check below
			// drops x=0 and 150 and keeps 50 and 100.
			int s = (int) Math.floor((u1 - offsetX) / pitchX);
			int e = (int) Math.ceil((u2 - offsetX) / pitchX);
			// The strip midpoint is where crossing edges are compared by y to put them in order.
			double u = 0.5 * (u1 + u2);

			edp.removeAllElements();
			for (int i = 0; i < edges.length; i++) {
				_Edge edge = edges[i];
				if (edge.hasCross(u1, u2)) {
					edp.addElement(edge);
				}
			}

			boolean yflg = false;
			objTree.clear();
			// A new tree is built for each strip, and the first crossing edge seeds its root value
			// and object.
			objTree = new _Node();
			for (int i = 0; i < edp.size(); i++) {
				_Edge edg = edp.elementAt(i);
				double y = edg.getY(u);
				if (yflg == false) {
					objTree.value = y;
					objTree.obj = edg;
					yflg = true;
				} else {
					objTree.addValue(y, edg);
				}
			}
			edl.removeAllElements();
			objTree.getObject(edl);

			// 区間中点で上下に並べた辺の組ごとに、ピッチ毎の交点範囲を集める
			for (int i = 0; i < edl.size() - 1; i ++) {
				_Edge edg1 = (_Edge) edl.elementAt(i);
				_Edge edg2 = (_Edge) edl.elementAt(i + 1);
				// A span starts only from a pair whose first edge is not marked top; each record
				// holds x and both edge y values.
				if (edg1.top == false) {
					for (int i1 = s; i1 <= e; i1 ++) {
						double x = i1 * pitchX + offsetX;
						if (x < u1 || u2 < x) {
							continue;
						}
						lineList.addElement(new double[] {x , edg1.getY(x) , edg2.getY(x)});
					}
				}
			}
		}
		objTree.clear();

		for (int i = 0; i < lineList.size(); i++) {
			double[] pt1 = lineList.elementAt(i);

			if (method == TerraceGeometory.HATCH_LINE_1 || method == TerraceGeometory.HATCH_LINE_2 || method == GeomHatchPattern.HATCH_CROSS) {
				// Applies the inverse (transposed) rotation and adds the first vertex back, giving
				// end points in original coordinates.
				double cx1 = cs * pt1[0] + sn * pt1[1] + bas[0];
				double cy1 = -sn * pt1[0] + cs * pt1[1] + bas[1];
				double cx2 = cs * pt1[0] + sn * pt1[2] + bas[0];
				double cy2 = -sn * pt1[0] + cs * pt1[2] + bas[1];

				Object l = null;
				double[] param = new double[] {cx1 , cy1 , cx2 , cy2};
				l = logic1d.execute(param);
				result.add(l);
			} else {
				// Rows are pitch/1.41 apart, and alternating the kept row parity per column
				// staggers the dots. Example: pitch 30, x=80 gives xPos 2, so only odd rows are
				// kept, at multiples of about 21.28.
				double pitchY = pitchX / 1.41;
				int xPos = (int) Math.floor(pt1[0] / pitchX);
				int s = (int) Math.floor(pt1[1] / pitchY);
				int e = (int) Math.ceil(pt1[2] / pitchY);
				for (int ipt = s; ipt < e; ipt ++) {
					if (xPos % 2 == 0) {
						if (ipt % 2 == 0) {
							continue;
						}
					} else {
						if (ipt % 2 != 0) {
							continue;
						}
					}
					double v_ = ipt * pitchY;
					// Drops rows outside the span so that dots stay inside the polygon.
					if (v_ < pt1[1] || pt1[2] < v_) {
						continue;
					}
					double cx1 = cs * pt1[0] + sn * v_ + bas[0];
					double cy1 = -sn * pt1[0] + cs * v_ + bas[1];
					if (!use2D) {
						double[] param = new double[] {cx1 , cy1 , 0 , 0};
						result.add(createGCircleLogic.execute(param));
					}
				}
			}
		}
	}
}
