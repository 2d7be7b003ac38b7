/*
 * Stores a scene flattened to 2D and draws it. The scene holds line and polygon primitives in
 * `parts`, plus two lists of geometries: the back list is drawn under the primitives and the fore
 * list over them. The plain drawing methods and `getLocalAxis` shift every coordinate by the same
 * offset: x1 + u.x − viewport.minu horizontally and y1 + v.y − viewport.minv vertically. So `u`
 * and `v` must be set, as `load` does, before anything is drawn. `drawShape` instead rotates by an
 * angle, offsets, and optionally maps through a `KLocalAxis`. `save` and `load` write and read all
 * of this state as an `ObjectFolder` tree.
 */
package proto.graphics2d;

import com.kt.geom.KLocalAxis;
import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

import geom.AbstractTerraceGeometory;
import geom.GeomType;

import java.awt.Color;
import java.io.Serializable;
import java.util.Vector;

import jp.kitec.kwt.IRichGraphics;
import jp.kitec.kwt.KRichGraphics;

import fenbetro.KxModule;
import fenbetro.KxModuleUtil;
import fenbetro.StringUtil;

import model.shape.primitive.SVector3d;

import model2d.AbstractGeom2D;
import model2d.GeomHatchPattern;
import model2d.Primitive2D;
import model2d.Primitive2DType;
import model2d.SLine2D;
import model2d.SPolygon2D;

import nethome.geom.LocalAxis2Df;
import nethome.geom.primitive.Geometory;

/**
*	2D化したデータの保存と描画データ保持クラス
*/
public final class Scene2D implements KxModule, Serializable
{
	/**
	 * Apart from saving and loading, x1 and y1 are part of every drawing offset, while x2 and y2
	 * are read only by `drawAreaLine`.
	 */
	public double x1, y1;
	public double x2, y2;
	/**
	 * Fill modes for polygons: FILL_COLOR keeps each polygon's own color, FILL_WHITE turns an
	 * opaque fill white and drops a translucent one, and FILL_NONE drops every fill.
	 */
	public static final int FILL_NONE  = -1;
	public static final int FILL_COLOR = 0;
	public static final int FILL_WHITE = 1;
	public int fill   = FILL_WHITE;
	protected boolean drawEdge   = true;
	public double width, height;
	/**
	 * Frame vectors of the projection; drawing reads u.x and v.y as part of the offset, and `save`
	 * calls `toString` on all four, so none may be null then.
	 */
	public SVector3d o, u, v, w;
	public ViewPort3D viewport = new ViewPort3D();
	public boolean section = false;

	//立断面タグ
	private boolean drawGeoms = true;

	public String desc;	// 識別文字列

	/**
	 * Written by `save` and read by `load` only while `section` is true.
	 */
	public double[] profiles = null;	// 断面線の構成points

	//プリミティブオブジェクト
	public Vector<Primitive2D> parts;

	/**
	 * Geometries drawn before the primitives (back) and after them (fore), so the primitives cover
	 * the back list and the fore list covers the primitives.
	 */
	private Vector<Geometory> backGeoms, foreGeoms;

	/**
	 * Shared axis handed to every geometry; `drawGeoms` and `getLocalAxis` overwrite its origin
	 * with the current offset each time.
	 */
	private LocalAxis2Df axis;

	/**
	 * Leaves o, u, v and w null, so the object cannot be drawn or saved until they are assigned or
	 * `load` has run.
	 */
	public Scene2D(String desc) {
		width = height = 100.0;
		this.desc = desc;
		parts = new Vector<Primitive2D>();		

		foreGeoms = new Vector<Geometory>();
		backGeoms = new Vector<Geometory>();


		// 投影軸(最初から用意しておく)
		axis = new LocalAxis2Df();
	}

	public void set(double x1, double y1, double x2, double y2){
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
	}

	//グループIDカラーをもとに、指定した色に変更する
	public void updateFillColor(int id_color, Color color){
		// Every part that is not an `SLine2D` is treated as an `SPolygon2D`; a polygon whose group
		// color is -1 is never recolored.
		for( Primitive2D p :parts ) {

			if( p instanceof SLine2D ){
				continue;
			}

			SPolygon2D polygon = (SPolygon2D)p;

			if( polygon.group_id_color == -1 ) {

			} else if( polygon.group_id_color == id_color ) {
				polygon.fillColor = color;
			}
		}
	}


	/**
	 * Order gives the layering: back geometries, then base primitives, then fore geometries.
	 */
	public void draw(IRichGraphics z) {

		drawGeoms(z, backGeoms, null, null);		// 背面ジオム
		drawPrimitives(z);		// ベース2Dデータ
		drawGeoms(z, foreGeoms, null, null);		// 前面ジオム
	}

	protected void drawPrimitives(IRichGraphics z) {
		for (Primitive2D p : parts) {
			if (p instanceof SPolygon2D) {
				drawPolygon2D(z, (SPolygon2D) p);
			} else if (p instanceof SLine2D) {
				drawLine2D(z, (SLine2D) p);
			}
		}
	}

	private void drawLine2D(IRichGraphics z, SLine2D g) {
		double x1, y1, x2, y2;
		// Example: with g.u1 = 10, x1 = 5, u.x = 1 and viewport.minu = 2, the drawn x is 10 + 5 +
		// 1 − 2 = 14.
		x1 = g.u1 + this.x1 + u.x - viewport.minu;
		y1 = g.v1 + this.y1 + v.y - viewport.minv;
		x2 = g.u2 + this.x1 + u.x - viewport.minu;
		y2 = g.v2 + this.y1 + v.y - viewport.minv;

		z.setColor(g.edgeColor != null ? g.edgeColor : Color.BLACK);
		z.drawLine((float) x1, (float) y1, (float) x2, (float) y2,
				IRichGraphics.LINE_1);
	}

	private void drawPolygon2D(IRichGraphics z, SPolygon2D g) {
		// Fill
		Color fillColor = g.fillColor;
		// Example under FILL_WHITE: a fill with alpha 128 becomes null, so there is no fill; one
		// with alpha 255 becomes white. Under FILL_COLOR the color is kept as is.
		if (fillColor != null) {
			if (fill == FILL_NONE) {
				fillColor = null;
			} else if (fill == FILL_WHITE) {
				if (fillColor.getAlpha() != 0xff) {
					// 透明色
					fillColor = null;
				} else {
					fillColor = Color.WHITE;
				}
			}
		}
		SVector3d[] points = g.points;
		// One closed path is built when there is a fill or when all edges are wanted, so both fill
		// and outline use the same outline.
		if (fillColor != null || g.drawAllEdge) {
			z.pathInit(0);
			for (int i = 0; i < points.length; i++) {
				SVector3d t = points[i];
				double x1 = t.x + this.x1 + u.x - viewport.minu;
				double y1 = t.y + this.y1 + v.y - viewport.minv;
				if( i == 0 ){
					z.pathMoveTo(x1, y1,null);
				}else{
					// If a vertex cannot be added, the trace is printed and the path goes on with
					// the next vertex.
					try {
						z.pathLineTo(x1, y1,null);
					}catch(Exception e) {
						e.printStackTrace();
					}
				}
			}
			z.pathClose();
			if (fillColor != null) {
				z.setColor(fillColor);
				z.fillPath(null);
			}
			if( g.drawAllEdge ){
				z.setColor(g.edgeColor);
				z.drawPath(IRichGraphics.LINE_1);
			}

			z.pathClear();
		}
		// Per-edge mode: drawEdge[i] controls the edge from point i to point i+1, so the array
		// must be at least as long as `points`.
		if( !g.drawAllEdge && g.drawEdge != null ){
			boolean flg = false;
			for( int i = 0; i < points.length; i++ ){
				if( g.drawEdge[i] == true ){
					flg = true;
					break;
				}
			}
			// With no edge flagged the method returns here, which also skips the hatch drawn
			// further down.
			if( flg == false )
				return;
			KRichGraphics	rg = null;
			// Only a `KRichGraphics` has a quality switch; it is raised for the edge strokes and
			// put back to its old value afterwards.
			if( z instanceof KRichGraphics ){
				rg 			   = (KRichGraphics) z;
			}
			boolean 		oldQuality = false;
			if( rg != null ){
				oldQuality = rg.getQuality();
				rg.setQuality(true);
			}
			for( int i = 0; i < points.length; i++ ){
				// Only flagged edges are stroked in this variant; unflagged ones fall through to
				// `continue` whatever the fill is.
				if( g.drawEdge[i] || fillColor != null ){
					if( g.drawEdge[i] == false ){
						continue;
					}else{
						z.setColor(g.edgeColor);
					}
					double x1 = points[i].x + this.x1 + u.x - viewport.minu;
					double y1 = points[i].y + this.y1 + v.y - viewport.minv;
					// The modulo closes the ring: with 4 points, edge 3 runs from point 3 back to
					// point 0.
					double x2 = points[(i+1)%points.length].x + this.x1 + u.x - viewport.minu;
					double y2 = points[(i+1)%points.length].y + this.y1 + v.y - viewport.minv;

					z.pathInit(0);
					z.pathMoveTo(x1, y1, null);
					z.pathLineTo(x2, y2, null);
					z.drawPath(IRichGraphics.LINE_1);
					z.pathClear();

				}
			}
			if( rg != null ){
				rg.setQuality(oldQuality);
			}
		}

		// Hatch
		if (g.hatchPattern2d != GeomHatchPattern.HATCH_NONE) {
			// Hatch objects that are `SLine2D` are drawn through `drawLine2D`, so they get the
			// same offset as the polygon; other hatch objects are passed over.
			Vector v = g.getHatchObjects();
			if (v != null) {
				for (int i = 0; i < v.size(); i++) {
					AbstractGeom2D a = (AbstractGeom2D) v.elementAt(i);
					if (a instanceof SLine2D) {
						drawLine2D(z, (SLine2D) a);
					}
				}
				return;
			}
		}
	}

	public void drawGeoms(IRichGraphics z, Vector<Geometory> geoms, Color color,
			Color lc) {
		// The axis origin is set to the same offset the primitives use, so geometries line up with
		// them.
		axis.mX = (float) (this.x1 + u.x - viewport.minu);
		axis.mY = (float) (this.y1 + v.y - viewport.minv);

		for( Geometory g : geoms ){
			g.drawAbstDevice(z, lc, color, axis);
		}
	}

	/**
	 * Outlines the rectangle from (x1, y1) to (x2, y2) with a dashed line, without the viewport
	 * offset that the other drawing methods add.
	 */
	public void drawAreaLine(IRichGraphics z, Color c) {
		z.pathInit(0);
		z.pathMoveTo(x1, y1,null);
		z.pathLineTo(x2, y1,null);
		z.pathLineTo(x2, y2,null);
		z.pathLineTo(x1, y2,null);
		z.pathClose();
		z.setColor(c);
		z.drawPath(IRichGraphics.LINE_DASH_1);
		z.pathClear();
	}

	/**
	 * Returns the live fore list, not a copy, so callers add to or remove from what `draw` and
	 * `save` use.
	 */
	public Vector<Geometory> getGeoms() {
		return foreGeoms;
	}

	public Vector<Geometory> getBackGeoms() {
		return backGeoms;
	}

	//Geoms描画フラグを設定する
	public void setDrawGeoms(boolean drawGeoms) {
		this.drawGeoms = drawGeoms;
	}
	public boolean isDrawGeoms() {
		return drawGeoms;
	}


	/**
	 * Refreshes the axis origin from the current offset before returning it, so callers see the
	 * same shift that `drawGeoms` applies.
	 */
	public LocalAxis2Df getLocalAxis() {
		axis.mX = (float) (this.x1 + u.x - viewport.minu);
		axis.mY = (float) (this.y1 + v.y - viewport.minv);
		return axis;
	}

	/**
	 * Empties and then drops the lists, vectors and axis; after this, drawing or saving the object
	 * would hit null fields.
	 */
	public void clear() {
		backGeoms.removeAllElements();
		foreGeoms.removeAllElements();
		parts.removeAllElements();
		axis	= null;
		profiles= null;
		 w	= null;
		 u	= null;
		 v	= null;
		 o	= null;
		backGeoms 		= null;
		foreGeoms 		= null;
		 parts			= null;
	}




/*############################################################################################
		Rectangle用メソッド
############################################################################################*/

	public void drawShape(IRichGraphics z, Color c, Color lc, double x_offset, double y_offset, double r, KLocalAxis axis) {
		// Draws the primitives rotated by r radians and moved by the given offset. Line color `lc`
		// is used for lines and flagged edges, and `axis`, when given, maps the rotated
		// coordinates further.
		Primitive2D p;
		for (int i = 0; i < parts.size(); i++) {
			p = parts.elementAt(i);
			if (p instanceof SPolygon2D) {
				drawPolygon2D(z, (SPolygon2D) p, c, lc, x_offset, y_offset, r, axis);
			} else if (p instanceof SLine2D) {
				drawLine2D(z, (SLine2D) p, c, lc, x_offset, y_offset, r, axis);
			}
		}
	}

	private void drawLine2D(IRichGraphics z, SLine2D l, Color c, Color lc, double x_offset, double y_offset, double r, KLocalAxis axis) {

		double cosr = Math.cos(r);
		double sinr = Math.sin(r);
		// Standard rotation then shift. Example: r = π/2, point (1, 0) and offset (5, 5) give (5 +
		// 0, 5 + 1) = (5, 6).
		double x1 = x_offset + cosr*l.u1 - sinr*l.v1;
		double y1 = y_offset + sinr*l.u1 + cosr*l.v1;
		double x2 = x_offset + cosr*l.u2 - sinr*l.v2;
		double y2 = y_offset + sinr*l.u2 + cosr*l.v2;
		z.setColor(lc);
		// Without an axis the rotated coordinates are drawn directly; with one, each end is mapped
		// through getGlobalX and getGlobalY first.
		if( axis == null )
			z.drawLine((float) x1, (float) y1, (float) x2, (float) y2,
					IRichGraphics.LINE_1);
		else
			z.drawLine((float)axis.getGlobalX((float)x1, (float)y1), (float)axis.getGlobalY((float)x1, (float)y1),
					   (float)axis.getGlobalX((float)x2, (float)y2), (float)axis.getGlobalY((float)x2, (float)y2),IRichGraphics.LINE_1);

	}

	private void drawPolygon2D(IRichGraphics z, SPolygon2D g, Color c, Color lc, double x_offset, double y_offset, double r, KLocalAxis axis) {
		// Fill
		Color fillColor = g.fillColor;
		// Same fill rule as the offset variant: FILL_NONE drops the fill, and FILL_WHITE turns an
		// opaque fill white and a translucent one null.
		if (fillColor != null) {
			if (fill == FILL_NONE) {
				fillColor = null;
			} else if (fill == FILL_WHITE) {
				if (fillColor.getAlpha() != 0xff) {
					// 透明色
					fillColor = null;
				} else {
					fillColor = Color.WHITE;
				}
			}
		}

		double cosr = Math.cos(r);
		double sinr = Math.sin(r);

		SVector3d[] points = g.points;
		if (fillColor != null || g.drawAllEdge) {
			z.pathInit(0);
			for (int i = 0; i < points.length; i++) {
				SVector3d t = points[i];
				double x1 = x_offset + cosr*t.x - sinr*t.y;
				double y1 = y_offset + sinr*t.x + cosr*t.y;

				if( i == 0 ){
					// Vertices go to the path together with the axis, while `fillPath` is given
					// null.
					z.pathMoveTo(x1, y1,axis );
				}else{
					try {
						z.pathLineTo(x1, y1,axis );
					}catch(Exception e) {
						e.printStackTrace();
					}
				}
			}
			z.pathClose();
			if (fillColor != null) {
				z.setColor(fillColor);
				z.fillPath(null);
			}
			if( g.drawAllEdge ){
				z.setColor(g.edgeColor);
				z.drawPath(IRichGraphics.LINE_1);
			}

			z.pathClear();
		}
		// Without per-edge flags only the path drawn above appears.
		if( g.drawEdge == null )
				return;
		// Unlike the offset variant, a filled polygon also strokes its unflagged edges, in the
		// fill color, while flagged edges use `lc`. Example: filled, with flags {true, false}
		// gives edge 0 in `lc` and edge 1 in the fill color.
		for( int i = 0; i < points.length; i++ ){
			if( g.drawEdge[i] || fillColor != null ){
				if( g.drawEdge[i] == false ){
					z.setColor(fillColor);
				}else{
					z.setColor(lc);
				}
				double x1 = x_offset + cosr*points[i].x - sinr*points[i].y;
				double y1 = y_offset + sinr*points[i].x + cosr*points[i].y;
				double x2 = x_offset + cosr*points[(i+1)%points.length].x - sinr*points[(i+1)%points.length].y;
				double y2 = y_offset + sinr*points[(i+1)%points.length].x + cosr*points[(i+1)%points.length].y;

				if( axis == null )
					z.drawLine((float) x1, (float) y1, (float) x2, (float) y2, IRichGraphics.LINE_1);
				else
					z.drawLine((float)axis.getGlobalX((float)x1, (float)y1), (float)axis.getGlobalY((float)x1, (float)y1),
							   (float)axis.getGlobalX((float)x2, (float)y2), (float)axis.getGlobalY((float)x2, (float)y2),IRichGraphics.LINE_1);
			}
		}

	}





/*############################################################################################
		読み込み・保存用メソッド
############################################################################################*/

		public void save(ObjectFolder folder) {
			// Saves everything except the primitives.
			save(folder, false);
		}

		/**
		 * `saveAll` decides only whether the primitives are written; non-empty geometry lists are
		 * written either way. A null `desc` is stored as "-".
		 */
		public void save(ObjectFolder folder, boolean saveAll) {
			folder.setName(GeomNodeName.scene2d.name());
			// The four corners are stored as one comma-separated string, which `load` parses back
			// only when it holds exactly four numbers.
			KxModuleUtil.addString(folder, GeomNodeName.points, StringUtil.toString(new double[] {x1, y1, x2, y2}, ","));
			KxModuleUtil.addInt(folder, GeomNodeName.fill, fill);
			KxModuleUtil.addBool(folder, GeomNodeName.edge, drawEdge);
			KxModuleUtil.addFloat(folder, GeomNodeName.width, (float)width);
			KxModuleUtil.addFloat(folder, GeomNodeName.height, (float)height);
			KxModuleUtil.addBool(folder, GeomNodeName.section, section);

			//立断面タグ
			KxModuleUtil.addBool(folder, GeomNodeName.geom, drawGeoms);

			KxModuleUtil.addString(folder, GeomNodeName.desc, desc == null ? "-" : desc);

			ObjectFolder child = null;

			child = saveVector(o, GeomNodeName.o);
			folder.addChild(child, true);
			child = saveVector(u, GeomNodeName.u);
			folder.addChild(child, true);
			child = saveVector(v, GeomNodeName.v);
			folder.addChild(child, true);
			child = saveVector(w, GeomNodeName.w);
			folder.addChild(child, true);

			if (section && profiles != null) {
				KxModuleUtil.addString(folder, GeomNodeName.profiles, StringUtil.toString(profiles, ","));
			}

			if (viewport != null) {
				child = KxModuleUtil.createNode(GeomNodeName.viewport3d);
				viewport.save(child);
				folder.addChild(child, true);
			}

			if (axis != null) {
				child = KxModuleUtil.createNode(GeomNodeName.axis);
				// Recomputes the axis origin so the stored x and y match the current offset.
				getLocalAxis(); // 変化があるかもしれない
				KxModuleUtil.addFloat(child, GeomNodeName.rot, axis.mRot);
				KxModuleUtil.addFloat(child, GeomNodeName.x, axis.mX);
				KxModuleUtil.addFloat(child, GeomNodeName.y, axis.mY);
				folder.addChild(child, true);
			}

			if (saveAll && parts.size() != 0) {
				child = KxModuleUtil.createNode(GeomNodeName.primitives);
				folder.addChild(child, true);
				savePrimitives(child, parts);
			}
			if (backGeoms.size() != 0) {
				child = KxModuleUtil.createNode(GeomNodeName.backgeoms);
				folder.addChild(child, true);
				saveGeoms(child, backGeoms);
			}
			if (foreGeoms.size() != 0) {
				child = KxModuleUtil.createNode(GeomNodeName.foregeoms);
				folder.addChild(child, true);
				saveGeoms(child, foreGeoms);
			}
		}

		public void load(ObjectFolder folder) {
			// If the corner string does not parse into exactly four values, the old corners stay.
			float[] a = StringUtil
					.parseFloatArray(KxModuleUtil.getString(folder, GeomNodeName.points),  ",");
			if (a != null && a.length == 4) {
				x1 = a[0];
				y1 = a[1];
				x2 = a[2];
				y2 = a[3];
			}

			fill 		= KxModuleUtil.getInt(folder, GeomNodeName.fill);
			drawEdge 	= KxModuleUtil.getBool(folder, GeomNodeName.edge, drawEdge);
			width 		= KxModuleUtil.getFloat(folder, GeomNodeName.width);
			height 		= KxModuleUtil.getFloat(folder, GeomNodeName.height);
			section		= KxModuleUtil.getBool(folder, GeomNodeName.section, section);


			//立断面タグ
			drawGeoms	= KxModuleUtil.getBool(folder, GeomNodeName.geom, drawGeoms);
			desc 		= KxModuleUtil.getString(folder, GeomNodeName.desc);

			// Resets the frame to origin and unit axes before reading, so any vector missing from
			// the folder keeps its default.
			o = new SVector3d(0,0,0);
			u = new SVector3d(1,0,0);
			v = new SVector3d(0,1,0);
			w = new SVector3d(0,0,1);

			loadVector(folder, o, GeomNodeName.o);
			loadVector(folder, u, GeomNodeName.u);
			loadVector(folder, v, GeomNodeName.v);
			loadVector(folder, w, GeomNodeName.w);
			// Camera
			ObjectNode node = KxModuleUtil.getNode(folder, GeomNodeName.viewport3d);
			if (node != null && node instanceof ObjectFolder) {

				ObjectFolder child = (ObjectFolder) node;
				// A viewport is created only if the field was nulled; otherwise the existing one
				// is loaded in place.
				if (viewport == null)
					viewport = new ViewPort3D();
				viewport.load(child);
			}

			if (section) {

				if (KxModuleUtil.getNode(folder, GeomNodeName.profiles) != null) {

					// Parsed as floats and widened to double, so the values only have float
					// precision.
					float[] b = StringUtil.parseFloatArray(KxModuleUtil.getString(folder, GeomNodeName.profiles),  ",");
					if (b != null) {
						profiles = new double[b.length];
						for (int i = 0; i < b.length; i++) {
							profiles[i] = (double) b[i];
						}
					}
				}

			}

			node = KxModuleUtil.getNode(folder, GeomNodeName.axis);
			if (node != null && node instanceof ObjectFolder) {
				ObjectFolder child = (ObjectFolder) node;
				// The axis can be null after `clear`, so it is recreated before its rotation and
				// origin are read.
				if (axis == null)
					axis = new LocalAxis2Df();
				axis.mRot = KxModuleUtil.getFloat(child, GeomNodeName.rot);
				axis.mX= KxModuleUtil.getFloat(child, GeomNodeName.x);
				axis.mY= KxModuleUtil.getFloat(child, GeomNodeName.y);
			}

			// Loaded primitives and geometries are appended to the current lists rather than
			// replacing them.
			node = folder.getNode(GeomNodeName.primitives.name());
			if (node != null && node instanceof ObjectFolder) {
				loadPrimitives((ObjectFolder) node, parts);
			}
			node = folder.getNode(GeomNodeName.backgeoms.name());
			if (node != null && node instanceof ObjectFolder) {
				ObjectFolder child = (ObjectFolder) node;
				loadGeoms(child, backGeoms);
			}
			node = folder.getNode(GeomNodeName.foregeoms.name());
			if (node != null && node instanceof ObjectFolder) {
				ObjectFolder child = (ObjectFolder) node;
				loadGeoms(child, foreGeoms);
			}
		}


		/**
		 * Stores the vector's string form in a `value` child; `loadVector` reads it back with
		 * `parseVector`.
		 */
		private ObjectFolder saveVector(SVector3d v, Enum<?> id) {
			ObjectFolder folder = KxModuleUtil.createNode(id);
			String str = v.toString();
			KxModuleUtil.addString(folder, GeomNodeName.value, str);
			return folder;
		}

		/**
		 * Updates the given vector in place, so when the node is missing the caller's default
		 * stays.
		 */
		private void loadVector(ObjectFolder folder, SVector3d v, Enum<?> id) {
			ObjectNode node = KxModuleUtil.getNode(folder, id);
			if (node != null && node instanceof ObjectFolder)
				v.parseVector(KxModuleUtil.getString((ObjectFolder) node, GeomNodeName.value));
		}

		private void savePrimitives(ObjectFolder folder, Vector<Primitive2D> v) {
			for (Primitive2D p : v) {
				ObjectFolder child = KxModuleUtil.createNode(GeomNodeName.primitive);
				p.save(child);
				folder.addChild(child, true);
			}
		}

		private void saveGeoms(ObjectFolder folder, Vector<Geometory> v) {

			for (Geometory g : v) {

				// Only terrace geometries that report `isSaveGeom` are written.
				if (!(g instanceof AbstractTerraceGeometory))
					continue;

				AbstractTerraceGeometory ag = (AbstractTerraceGeometory) g;
				if (!ag.isSaveGeom())
					continue;

				// A custom geometry writes itself straight into the list folder; any other gets
				// its own `terraceGeometory` child.
				if( ag.isCustomGeom() ){
					((AbstractTerraceGeometory)g).save(folder);

				}else{
					ObjectFolder child = KxModuleUtil.createNode(GeomNodeName.terraceGeometory);
					((AbstractTerraceGeometory)g).save(child);
					folder.addChild(child, true);
				}
			}
		}

		private void loadPrimitives(ObjectFolder folder, Vector<Primitive2D> v) {
			// Only `primitive` children that are folders are read. Each one's `type` string picks
			// the class through `Primitive2DType.valueOf`, and the new instance then loads its own
			// fields.
			Vector nodes = folder.getNamedElement(GeomNodeName.primitive.name());
			//可変長配列が空だったりnullの場合は、例外を発生しないように
			if(nodes == null) {
				return;
			}
			for(int i=0; i < nodes.size(); i++){
				Object n = nodes.elementAt(i);
				if (!(n instanceof ObjectFolder))
					continue;
				ObjectFolder child = (ObjectFolder) n;
				Primitive2D p = Primitive2DType.valueOf(
						KxModuleUtil.getString(child, GeomNodeName.type)).createInstance();
				p.load(child);
				v.add(p);
			}
		}

		private void loadGeoms(ObjectFolder folder, Vector<Geometory> v) {

			// Reads only `terraceGeometory` children that are folders; `GeomType.valueOf` on each
			// one's `type` string chooses what gets created and loaded.
			Vector nodes = folder.getNamedElement(GeomNodeName.terraceGeometory.name());
			//可変長配列が空だったりnullの場合は、例外を発生しないように
			if(nodes == null) {
				return;
			}
			for(int i=0; i < nodes.size(); i++){
				Object n = nodes.elementAt(i);
				if (!(n instanceof ObjectFolder))
					continue;
				ObjectFolder child = (ObjectFolder) n;
				AbstractTerraceGeometory g = GeomType.valueOf(
						KxModuleUtil.getString(child, GeomNodeName.type)).createInstance();
				g.load(child);
				v.add(g);
			}
		}




}
