/*
 * Base drawable shape holding outline colour and line type, fill and closing flags and hatch
 * settings, plus their persistence to an ObjectFolder tree. drawHatch rebuilds hatch children
 * lazily through updateHatch when hatchObjects is null, then draws each with the caller's colours
 * and axis. save writes the common data first, then this class's nodes. load reads the same node
 * names, keeping current values when the colour, pitch or line type nodes are absent. Line types
 * are saved by LineType name, and CUSTOM ones are also written out whole so they can be rebuilt.
 */
package geom;

import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

import java.awt.Color;
import java.util.Vector;

import jp.kitec.kwt.IRichGraphics;
import jp.kitec.kwt.KLineType;

import fenbetro.KxModuleUtil;

import nethome.geom.LocalAxis2Df;

import proto.graphics2d.GeomNodeName;

public class TerraceGeometory extends AbstractTerraceGeometory {
	//ハッチ
	/** ハッチ：無 */
	@Deprecated
	public static final int HATCH_NONE = 0;

	/** ハッチ：斜線 */
	@Deprecated
	public static final int HATCH_LINE_1 = 1;
	/** ハッチ：60°斜線 */
	@Deprecated
	public static final int HATCH_LINE_2 = 2;
	/** ハッチ：点 */
	@Deprecated
	public static final int HATCH_DOT = 3;

	/** ハッチモード 0:ハッチしない 1:45°ハッチ 2:+60°ハッチ 3:ドット */
	protected int hatchmode = HATCH_NONE;
	//ハッチングのピッチ mm 負数はデフォルトの値
	protected int hatchPitch = -1;
	/** 枠線の色 */
	protected Color lineColor = Color.BLACK;
	/**
	 * Null means no explicit type; save then writes no lineType node.
	 */
	protected KLineType lineType 	= null;
	/** 枠線を描画する */
	protected boolean drawLine 		= true;
	/** 内部をフィルする */
	protected boolean fillArea 		= true;
	/** 閉じパスか */
	protected boolean closePath 	= true;

	/** hatch object */
	protected Vector<TerraceGeometory> hatchObjects;

	@Override
	public void drawGeom(IRichGraphics r) {
		// drawAbstDevice is empty here, so a subclass must override it for anything to be drawn.
		drawAbstDevice(r , null , null , null);
	}

	/**
	 * ハッチング再作成 汚れていたら(hatchobjectがnull) 呼び出される
	 */
	public void updateHatch() {}

	/**
	 * ハッチングをGraphics描画
	 * @param r 描画先
	 * @param lineColor ハッチ描画色
	 * @param fillColor fill描画色
	 * @param ax 座標系
	 */
	public void drawHatch(IRichGraphics r ,
			Color lineColor , Color fillColor , LocalAxis2Df ax) {
		if (hatchmode == HATCH_NONE) {
			return;
		}
		//hatchが汚れていたら更新
		if (hatchObjects == null) {
			// updateHatch is empty here; if it leaves hatchObjects null, the next check returns
			// without drawing.
			updateHatch();
		}
		if (hatchObjects == null) {
			return;
		}
		for (int i = 0; i < hatchObjects.size(); i++) {
			TerraceGeometory g = hatchObjects.get(i);
			g.drawAbstDevice(r , lineColor , fillColor , ax);
		}
	}

	/**
	 * 枠線の色を取得
	 * @return 枠線色
	 */
	public Color getLineColor() {
		return lineColor;
	}

	/**
	 * 枠線色を設定
	 * @param color
	 */
	public void setLineColor(Color color) {
		this.lineColor = color;
	}

	/**
	 * ラインタイプを設定
	 * @param lineType
	 */
	public void setLineType( KLineType lineType ){
		this.lineType = lineType;
	}

	/**
	 * ハッチモードを取得
	 * @return
	 */
	public int getHatchmode() {
		return this.hatchmode;
	}

	/**
	 * ハッチモードを設定
	 * @param hatchmode
	 */
	public void setHatchmode(int hatchmode) {
		this.hatchmode = hatchmode;
	}

	/**
	 * ハッチングピッチを取得
	 */
	public int getHatchPitch() {
		return this.hatchPitch;
	}

	/**
	 * ハッチングピッチを設定
	 * @param d
	 */
	public void setHatchPitch(int d) {
		this.hatchPitch = d;
	}

	/** 枠線を描画するか */
	public boolean isDrawLine() {
		return this.drawLine;
	}
	/** 内部色を塗るか */
	public boolean isFillArea() {
		return this.fillArea;
	}
	/** 閉じパスか */
	public boolean isClosePath() {
		return this.closePath;
	}
	/** 枠線を描画するか */
	public void setDrawLine(boolean enable) {
		this.drawLine = enable;
	}
	/** 内部色を塗るか */
	public void setFillArea(boolean enable) {
		this.fillArea = enable;
	}
	/** 閉じパスか */
	public void setClosePath(boolean enable) {
		this.closePath = enable;
	}

	/**
	 * Always false here; point containment must come from an override.
	 */
	public boolean isInner(double u, double v) {
		return false;
	}

	@Override
	public void drawAbstDevice(IRichGraphics d, Color lineColor, Color fillColor, LocalAxis2Df ax) {
	}

	// ↓モジュールインスタンス保存

	@Override
	public void save(ObjectFolder folder) {
		// Common fields are written before this class's nodes.
		super.saveCommon(folder);

		// A null colour writes no edgeColor node, so a later load keeps its current colour.
		if (lineColor != null) {
			KxModuleUtil.addInt(folder, GeomNodeName.edgeColor, lineColor.getRGB());
		}
		// Mode and pitch are always written, including the default pitch -1.
		KxModuleUtil.addInt(folder, GeomNodeName.hatch, hatchmode);
		KxModuleUtil.addInt(folder, GeomNodeName.hatchPitch, hatchPitch);

		if (lineType != null) {
			ObjectFolder lineTypeFolder = KxModuleUtil.createNode(GeomNodeName.lineType);
			folder.addChild(lineTypeFolder, true);

			// Predefined types are saved by enum name only; any other type becomes CUSTOM and the
			// KLineType writes its own data into an extra child folder.
			LineType lType = translateLineType(this.lineType);

			KxModuleUtil.addString(lineTypeFolder, GeomNodeName.type, lType.name());
			if(lType.equals(LineType.CUSTOM)) {
				ObjectFolder lineTypeF = KxModuleUtil.createNode();
				lineType.save(lineTypeF);
				lineTypeFolder.addChild(lineTypeF, true);
			}
		}

		KxModuleUtil.addBool(folder, GeomNodeName.drawEdge, drawLine);
		KxModuleUtil.addBool(folder, GeomNodeName.fillArea, fillArea);
		KxModuleUtil.addBool(folder, GeomNodeName.closePath, closePath);
	}

	@Override
	public void load(ObjectFolder folder) {
		if (KxModuleUtil.getNode(folder, GeomNodeName.edgeColor) != null) {
			// The colour comes back from one RGB int; new Color(int) ignores the alpha bits, so a
			// translucent colour is restored opaque.
			int color = KxModuleUtil.getInt(folder, GeomNodeName.edgeColor);
			lineColor = new Color(color);
		}
		hatchmode = KxModuleUtil.getInt(folder, GeomNodeName.hatch);
		if (KxModuleUtil.getNode(folder, GeomNodeName.hatchPitch) != null) {
			hatchPitch = KxModuleUtil.getInt(folder, GeomNodeName.hatchPitch);
		}

		// No folder exists when lineType was null at save, and then the current lineType is kept.
		ObjectNode node = KxModuleUtil.getNode(folder, GeomNodeName.lineType);
		if (node != null && node instanceof ObjectFolder) {
			ObjectFolder lineTypeF = (ObjectFolder) node;
			// valueOf throws IllegalArgumentException for a name that is not a LineType constant.
			LineType lType = LineType.valueOf(KxModuleUtil.getString(lineTypeF, GeomNodeName.type));
			if (lType.equals(LineType.CUSTOM)) {
				ObjectFolder f = (ObjectFolder) lineTypeF.getNode("LINETYPE");
				// A CUSTOM entry without a LINETYPE child falls back to LINE_1.
				if (f != null) {
					lineType = new KLineType();
					KLineType.readData(f, lineType);
				} else {
					lineType = IRichGraphics.LINE_1;
				}
			} else {
				lineType = lType.getLineType();
			}
		}

		// Each flag passes its current value as the fallback to getBool.
		drawLine = KxModuleUtil.getBool(folder, GeomNodeName.drawEdge, drawLine);
		fillArea = KxModuleUtil.getBool(folder, GeomNodeName.fillArea, fillArea);
		closePath = KxModuleUtil.getBool(folder, GeomNodeName.closePath, closePath);
	}

	/**
	 * Tests the four constants in order with equals, cast to Object; null and LINE_1 both give
	 * LINE_1, and any unmatched type gives CUSTOM.
	 */
	private LineType translateLineType(KLineType lineType) {
		if (lineType == null) {
			return LineType.LINE_1;
		} else if (((Object) lineType).equals(IRichGraphics.LINE_1)) {
			return LineType.LINE_1;
		} else if (((Object) lineType).equals(IRichGraphics.LINE_2)) {
			return LineType.LINE_2;
		} else if (((Object) lineType).equals(IRichGraphics.LINE_3)) {
			return LineType.LINE_3;
		} else if (((Object) lineType).equals(IRichGraphics.LINE_DASH_1)) {
			return LineType.LINE_DASH_1;
		} else {
			return LineType.CUSTOM;
		}
	}

}
