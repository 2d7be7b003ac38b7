/*
 * Turns 3D shapes into 2D scene parts, either as projected polygons or as section lines cut at
 * given heights, with addShape choosing the mode from scene.section. Both modes put the scene's u,
 * v, w axes into a matrix as columns, invert it, and map each shape vertex into view coordinates
 * in a per-shape Hashtable keyed by the original vertex, which surface vertex lists then look up.
 * In projection mode calcVisible marks every surface of a shape before polygons are built, so
 * setEdge can read the visibility of both faces beside an edge. Polygons are then reordered by
 * mean z through a binary tree of Node2d.
 */
package proto.graphics2d;

import java.awt.Color;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import model.primitive.LsEdge;
import model.primitive.LsShape;
import model.primitive.LsSurface;
import model.shape.primitive.SMatrix3d;
import model.shape.primitive.SVector3d;

import model2d.SLine2D;
import model2d.SPolygon2D;

/**
 * Helper methods for building a 2D scene from 3D shapes.
 */
public class SceneUtil {

	/**
	 * Add shapes to the scene.
	 */
	public static void addShape(Scene2D scene, Vector<LsShape> shapes) {
		if (scene.section) {
			addShapeSection(scene, shapes);
		} else {
			addShapeProjective(scene, shapes);
		}
	}

	/**
	 * 射影図の場合のshapeの追加
	 *
	 */
	public static void addShapeProjective(Scene2D scene, Vector<LsShape> shapes) {
		// プロジェクションの変換行列を作っておく
		SMatrix3d matrix = new SMatrix3d();
		// Columns are u, v, w; after the in-place inverse, applying the matrix to a world point
		// expresses it along these axes, and its z is the depth used for culling and sorting.
		matrix.e00 = scene.u.x;
		matrix.e01 = scene.v.x;
		matrix.e02 = scene.w.x;
		matrix.e10 = scene.u.y;
		matrix.e11 = scene.v.y;
		matrix.e12 = scene.w.y;
		matrix.e20 = scene.u.z;
		matrix.e21 = scene.v.z;
		matrix.e22 = scene.w.z;
		matrix.inverse(matrix);

		// ワーク変数
		SVector3d u3d = new SVector3d();

		for (LsShape shape : shapes) {
			if (shape.projection2dVisible == false) {
				continue;
			}

			// 射影後の座標を求める
			Hashtable map = new Hashtable();
			// Surfaces must list the same vertex keys as getVertices, since a failed map lookup
			// returns null and the z reads below would throw.
			SVector3d[] vertices = shape.getVertices();
			for (SVector3d vertice : vertices) {
				// プロジェクション変換
				matrix.translate(u3d, vertice.x, vertice.y, vertice.z);
				map.put(vertice, new SVector3d(u3d.x, u3d.y, u3d.z));
			}

			// 面の可視/不可視情報を得る
			List surfaces = shape.getSurfaces();
			// Visibility for all surfaces is settled before the next loop because setEdge reads
			// the visible flag of neighbouring surfaces.
			for (LsSurface surface : (List<LsSurface>) surfaces) {
				calcVisible(surface, map);
			}

			// 可視の面ごとに Scene の要素を生成
			for (LsSurface surface : (List<LsSurface>) surfaces) {
				if (surface.visible == false) {
					continue;
				}
				// 頂点座標値のコピー（範囲の計算も行う）
				List vertices0 = surface.getVertices();
				// The surface's depth range is gathered alongside the copy so the viewport test
				// below needs no second pass.
				double minz = Double.POSITIVE_INFINITY;
				double maxz = Double.NEGATIVE_INFINITY;
				SVector3d[] vec = new SVector3d[vertices0.size()];
				{
					int counter = 0;
					for (SVector3d vertice : (List<SVector3d>) vertices0) {
						SVector3d vec0 = (SVector3d) map.get(vertice);
						vec[counter] = vec0;
						counter++;
						if (vec0.z < minz) {
							minz = vec0.z;
						}
						if (maxz < vec0.z) {
							maxz = vec0.z;
						}
					}
				}

				SPolygon2D poly = new SPolygon2D();

				// shape から属性を受け継ぐ
				poly.fillColor = shape.fillColor;
				poly.edgeColor = shape.edgeColor;
				poly.hatchPattern2d = shape.hatchPattern2d;

				poly.group_id_color = shape.group_id_color;
				poly.group_id_object = shape.group_id_object;

				// 面から属性を受け継ぐ
				poly.points = vec;
				// Must follow calcVisible, since boundary edges are shown only where exactly one
				// adjacent surface is visible.
				setEdge(surface, poly);

				// その他必要なデータを設定
				updateNormal(poly);

				// ビューポートの範囲外（視線方向範囲外）だったら追加しない
				if (poly.normal.z < 1.0 * 10e-6d) {
					// The normal's z must be at least 1e-5 (10e-6 is 1e-5); a polygon whose normal
					// stayed at its initial value from a degenerate outline is judged by that
					// value.
					continue;
				}
				// A polygon is dropped only when its whole depth range lies outside the viewport;
				// for example, z from 2 to 5 against a viewport of 4 to 10 is kept.
				if (maxz < scene.viewport.minz) {
					continue;
				}
				if (scene.viewport.maxz < minz) {
					continue;
				}
				scene.parts.addElement(poly);
			}
			map.clear();
		}

		// ソートする
		sortPrimitives(scene);
	}

	/**
	 * 断面図の場合のshapeの追加
	 */
	public static void addShapeSection(Scene2D scene, Vector<LsShape> shapes) {
		// プロジェクションの変換行列を作っておく
		SMatrix3d matrix = new SMatrix3d();
		matrix.e00 = scene.u.x;
		matrix.e01 = scene.v.x;
		matrix.e02 = scene.w.x;
		matrix.e10 = scene.u.y;
		matrix.e11 = scene.v.y;
		matrix.e12 = scene.w.y;
		matrix.e20 = scene.u.z;
		matrix.e21 = scene.v.z;
		matrix.e22 = scene.w.z;
		matrix.inverse(matrix);

		// ワーク変数
		SVector3d u3d = new SVector3d();

		// 断面の高さデータを得る
		double profiles[] = null;
		// With no profiles, a single cut is taken at the viewport's far depth.
		if (scene.profiles != null) {
			profiles = scene.profiles;
		}
		if (profiles == null) {
			profiles = new double[]{scene.viewport.maxz};
		}

		// 断面データの範囲を算出
		double minsetz = Double.POSITIVE_INFINITY;
		double maxsetz = Double.NEGATIVE_INFINITY;
		for (int i = 0; i < profiles.length; i++) {
			if (profiles[i] < minsetz) {
				minsetz = profiles[i];
			}
			if (maxsetz < profiles[i]) {
				maxsetz = profiles[i];
			}
		}

		// ワーク変数
		boolean flag1, flag2;
		double u1 = 0, v1 = 0, u2 = 0, v2 = 0;

		for (LsShape shape : shapes) {
			if (shape.section2dVisible == false) {
				continue;
			}

			// 射影後の座標を求める
			Hashtable map = new Hashtable();
			SVector3d[] vertices = shape.getVertices();
			for (SVector3d vertice : vertices) {
				matrix.translate(u3d, vertice.x, vertice.y, vertice.z);
				map.put(vertice, new SVector3d(u3d.x, u3d.y, u3d.z));
			}

			// 全面について調べる
			List surfaces = shape.getSurfaces();
			for (Object o : surfaces) {
				LsSurface surface = (LsSurface) o;
				// 頂点座標値のコピー（範囲の計算も行う）
				List vertices0 = surface.getVertices();
				double minz = Double.POSITIVE_INFINITY;
				double maxz = Double.NEGATIVE_INFINITY;
				SVector3d[] vec = new SVector3d[vertices0.size()];
				{
					int counter = 0;
					for (SVector3d vertice : (List<SVector3d>) vertices0) {
						SVector3d vec0 = (SVector3d) map.get(vertice);
						vec[counter] = vec0;
						if (vec0.z < minz) {
							minz = vec0.z;
						}
						if (maxz < vec0.z) {
							maxz = vec0.z;
						}
						counter++;
					}
				}

				// この面に対して可視か調べる
				if (maxsetz < minz) {
					continue;
				}
				if (maxz < minsetz) {
					continue;
				}

				// 一つの面データに対して、各断面の高さデータによる切り口を算出
				for (int profile_index = 0; profile_index < profiles.length; profile_index++) {
					double org_z = profiles[profile_index];

					// 切断する断面の高さを得る
					flag1 = false;
					flag2 = false;
					// Each edge runs from vertex i to the next, and the last one wraps to vertex 0
					// to close the outline.
					for (int i = 0; i < vec.length; i++) {
						SVector3d v1d = vec[i];
						SVector3d v2d = (i == vec.length - 1 ? vec[0] : vec[i + 1]);

						// z を切断面に合わせる
						double new_z = 0;
						{
							double dz = v2d.z - v1d.z;
							double mindz = v1d.z < v2d.z ? v1d.z : v2d.z;
							double maxdz = v1d.z < v2d.z ? v2d.z : v1d.z;
							if (org_z < mindz) {
								continue;
							}
							if (maxdz < org_z) {
								continue;
							}
							// Flat edges are skipped, which also keeps the division in the
							// interpolation below from being by zero.
							if (dz == 0) {
								continue;
							}
							// 断面上の終点は次の辺の始点として数える（次の辺が断面上にある場合を除く）
							if (v2d.z == org_z && vec[(i + 2) % vec.length].z != org_z) {
								continue;
							}
							new_z = org_z;
						}
						// Linear interpolation along the edge; from (0,0,0) to (4,2,10) cut at z
						// 5, t is 0.5, giving x 2 and y 1.
						double new_x = v1d.x + (new_z - v1d.z) * (v2d.x - v1d.x) / (v2d.z - v1d.z);
						double new_y = v1d.y + (new_z - v1d.z) * (v2d.y - v1d.y) / (v2d.z - v1d.z);
						// The first crossing found becomes the segment start and the second ends
						// it; once two are found the remaining edges are not examined.
						if (flag1 == false) {
							flag1 = true;
							u1 = new_x;
							v1 = new_y;
						} else {
							flag2 = true;
							u2 = new_x;
							v2 = new_y;
							break;
						}
					}
					// A single crossing, such as a cut that only touches a vertex, adds no line;
					// section lines are always black.
					if (flag1 && flag2) {
						SLine2D line2d = new SLine2D();
						line2d.u1 = u1;
						line2d.v1 = v1;
						line2d.u2 = u2;
						line2d.v2 = v2;
						line2d.edgeColor = Color.BLACK;
						scene.parts.addElement(line2d);
					}
				}
			}
			map.clear();
		}
	}

	/**
	 * 法線を更新する.
	 */
	private static void updateNormal(SPolygon2D poly) {
		SVector3d vector1, vector2;

		// With fewer than three points the normal keeps whatever value it had.
		int length1 = poly.points.length;
		if (length1 < 3) {
			return;
		}

		// The first corner whose incoming and outgoing unit directions differ gives the normal as
		// their cross product; collinear corners are skipped, and if every corner is collinear the
		// normal is left unchanged.
		for (int index = 0; index < length1; index++) {
			int index1 = (index + length1 - 1) % length1;
			int index2 = (index + length1 + 1) % length1;

			vector1 = new SVector3d();
			vector1.set(
				poly.points[index].x - poly.points[index1].x,
				poly.points[index].y - poly.points[index1].y,
				poly.points[index].z - poly.points[index1].z);
			vector2 = new SVector3d();
			vector2.set(
				poly.points[index2].x - poly.points[index].x,
				poly.points[index2].y - poly.points[index].y,
				poly.points[index2].z - poly.points[index].z);
			vector1.normalize();
			vector2.normalize();
			if (equals(vector1, vector2, 10e-6)) {
				continue;
			} else {
				poly.normal.cross(vector1, vector2);
				poly.normal.normalize();
				break;
			}
		}
	}

	/**
	 * Per-edge flags follow the order of getEdges; with no edges, or when every edge is drawn, the
	 * polygon is marked to draw all edges and no array is stored.
	 */
	private static void setEdge(LsSurface surface, SPolygon2D poly) {
		List edges = surface.getEdges();

		boolean flag = true;

		boolean[] drawEdge = new boolean[edges.size()];
		{
			int i = 0;
			for (LsEdge edge : (List<LsEdge>) edges) {
				drawEdge[i] = edge.drawEdge;

				// An edge that is not drawn by itself but marked as a boundary becomes visible
				// when exactly one of its two faces is visible, which draws the silhouette; an
				// edge with only one face is never turned on here.
				if (edge.drawEdge == false && edge.drawEdgeBoundary == true) {
					boolean surface1_visible = false;
					if (edge.surface1 != null && edge.surface1.visible) {
						surface1_visible = true;
					}

					boolean surface2_visible = false;
					if (edge.surface2 != null && edge.surface2.visible) {
						surface2_visible = true;
					}

					// 片方しか描画可視面が無い時境界線を表示
					if (edge.surface1 != null && edge.surface2 != null && surface1_visible != surface2_visible) {
						drawEdge[i] = true;
					}
				}

				if (drawEdge[i] == false) {
					flag = false;
				}
				i++;
			}
		}

		if (flag) {
			poly.drawAllEdge = true;
		} else {
			poly.drawAllEdge = false;
			poly.drawEdge = drawEdge;
		}
	}

	/**
	 * The surface starts visible, so if every corner is collinear it stays visible; fewer than
	 * three vertices makes it invisible.
	 */
	private static void calcVisible(LsSurface surface, Hashtable<SVector3d, SVector3d> map) {
		SVector3d vector1, vector2, vector3;

		surface.setVisible(true);
		List vertices = surface.getVertices();
		int length1 = vertices.size();
		if (length1 < 3) {
			surface.setVisible(false);
			return;
		}

		for (int index = 0; index < length1; index++) {
			int index1 = (index + length1 - 1) % length1;
			int index2 = (index + length1 + 1) % length1;

			SVector3d p1 = map.get(vertices.get(index1));
			SVector3d p2 = map.get(vertices.get(index));
			SVector3d p3 = map.get(vertices.get(index2));

			vector1 = new SVector3d();
			vector1.set(
				p2.x - p1.x,
				p2.y - p1.y,
				p2.z - p1.z);
			vector1.normalize();
			vector2 = new SVector3d();
			vector2.set(
				p3.x - p2.x,
				p3.y - p2.y,
				p3.z - p2.z);
			vector2.normalize();
			if (equals(vector1, vector2, 10e-6)) {
				continue;
			} else {
				vector3 = new SVector3d();
				vector3.cross(vector1, vector2);
				vector3.normalize();

				// The first non-collinear corner decides visibility: faces whose normal z is below
				// 1e-5 face away or lie edge-on and are hidden.
				if (vector3.z < 1.0 * 10e-6d) {
					// -z を向いている面は不可視
					surface.setVisible(false);
				} else {
					surface.setVisible(true);
				}
				break;
			}
		}
		return;
	}

	/**
	 * Null gives false, equal objects give true, otherwise each component must lie within eps;
	 * callers pass unit vectors, so eps bounds the difference in direction.
	 */
	private static boolean equals(SVector3d v1, SVector3d v2, double eps) {
		if (v1 == null || v2 == null) {
			return false;
		}
		if (v1.equals(v2)) {
			return true;
		}
		if (Math.abs(v1.x - v2.x) > eps) {
			return false;
		}
		if (Math.abs(v1.y - v2.y) > eps) {
			return false;
		}
		if (Math.abs(v1.z - v2.z) > eps) {
			return false;
		}
		return true;
	}
	/********************************************************************************************************************
	 * 2D.
	 */
	/**
	 * 計算して、z値平均などで要素を並び替える。
	 * zの小さい順に並べ替える
	 */
	public static void sortPrimitives(Scene2D scene) {
		// Every part is cast to SPolygon2D; inserting into the tree and then reading it back in
		// order leaves parts in ascending mean z.
		Vector v = scene.parts;

		Node2d root = new Node2d();
		for (int i = 0; i < v.size(); i++) {
			SPolygon2D poly = (SPolygon2D) v.elementAt(i);
			double value = getTest(poly);
			add(root, poly, value);
		}
		v.removeAllElements();
		addToVector(root, v);
	}

	/** 各面の z 座標を調べ、一定順に並べるためのデータを計算する */
	public static double getTest(SPolygon2D poly) {
		// Mean z of the points; for z values 1, 2 and 6 the key is 3.
		double d = 0;
		for (int i = 0; i < poly.points.length; i++) {
			d = d + poly.points[i].z;
		}
		d = d / poly.points.length;
		return d;
	}

	public static void add(Node2d node, SPolygon2D poly, double d) {
		// An empty node takes the first polygon; later ones with an equal key are gathered in a
		// Vector in insertion order, and others go to the lower or upper subtree.
		if (node.object == null) {
			node.value = d;
			node.object = poly;
			return;
		}
		if (node.value == d) {
			if (node.object instanceof Vector) {
				((Vector) node.object).addElement(poly);
			} else {
				Vector v = new Vector();
				v.addElement(node.object);
				v.addElement(poly);
				node.object = v;
			}
			return;
		}
		if (d < node.value) {
			if (node.lower == null) {
				node.lower = new Node2d();
			}
			add(node.lower, poly, d);
		} else {
			if (node.upper == null) {
				node.upper = new Node2d();
			}
			add(node.upper, poly, d);
		}
		return;
	}

	/**
	 * In-order walk: lower keys, then this node's polygons in insertion order, then higher keys,
	 * giving ascending z.
	 */
	public static void addToVector(Node2d node, Vector v) {
		if (node.lower != null) {
			addToVector(node.lower, v);
		}
		if (node.object != null) {
			if (node.object instanceof Vector) {
				Vector v0 = (Vector) node.object;
				for (int i = 0; i < v0.size(); i++) {
					v.addElement(v0.elementAt(i));
				}
			} else {
				v.addElement(node.object);
			}
		}
		if (node.upper != null) {
			addToVector(node.upper, v);
		}
	}

}
