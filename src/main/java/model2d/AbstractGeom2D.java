/*
 * Base for 2D geometry that holds fill and edge colours, a hatch pattern and a line type. It saves
 * and restores these shared fields in ObjectFolder trees for subclasses. The line type is kept in
 * two fields that must stay in step: an SLineType category and the actual KLineType. setLineType,
 * loadCommonInfo and saveCommonInfo each keep that pairing.
 */
package model2d;

import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

import java.awt.Color;
import java.util.Vector;

import jp.kitec.kwt.KLineType;

import fenbetro.KxModuleUtil;

import proto.graphics2d.GeomNodeName;

public abstract class AbstractGeom2D extends Primitive2D {
	public Color edgeColor;
	public Color fillColor;
	public int hatchPattern2d = 0;

	/**
	 * NONE pairs with a null kLineType, and CUSTOM pairs with a line type that matches no
	 * predefined value.
	 */
	private SLineType lineType = SLineType.NONE;
	private KLineType kLineType = null;

	public void setLineType(KLineType kLineType) {
		this.kLineType = kLineType;
		if (this.kLineType != null) {
			for (SLineType sLineType: SLineType.values()) {
				// Matching uses equals, so an equal but separate KLineType still maps to its
				// predefined category instead of CUSTOM.
				if (sLineType.getLineType() != null && ((Object) sLineType.getLineType()).equals(this.kLineType)) {
					lineType = sLineType;
					return;
				}
			}
			lineType = SLineType.CUSTOM;
		} else {
			lineType = SLineType.NONE;
		}
	}

	public KLineType getLineType() {
		return kLineType;
	}

	protected Vector<AbstractGeom2D> hatchObjects;
	public Vector<AbstractGeom2D> getHatchObjects() {
		// Always null here; SPolygon2D overrides it to produce hatching.
		return null;
	}

	public Color loadColor(int argb) {
		// Alpha is kept only when the top byte is not 0xFF. For example, 0x80336699 keeps alpha
		// 0x80, while 0xFF336699 gives an opaque colour.
		return new Color(argb, ((argb >> 24) & 0xFF) != 0xFF);
	}

	protected final void loadCommonInfo(ObjectFolder node) {
		if (KxModuleUtil.getNode(node, GeomNodeName.fillColor) != null) {
			this.fillColor = loadColor(KxModuleUtil.getInt(node, GeomNodeName.fillColor));
		}
		if (KxModuleUtil.getNode(node, GeomNodeName.edgeColor) != null) {
			this.edgeColor = loadColor(KxModuleUtil.getInt(node, GeomNodeName.edgeColor));
		}

		if (KxModuleUtil.getNode(node, GeomNodeName.lineType) != null) {
			// Enum.valueOf throws IllegalArgumentException if the stored name matches no constant.
			lineType = SLineType.valueOf(KxModuleUtil.getString(node, GeomNodeName.lineType));
			if (lineType.equals(SLineType.CUSTOM)) {
				ObjectNode kLineTypeNode = KxModuleUtil.getNode(node, GeomNodeName.LINETYPE);
				if (kLineTypeNode != null) {
					kLineType = new KLineType();
					KLineType.readData((ObjectFolder) kLineTypeNode, kLineType);
				}
			} else {
				// For a predefined category the KLineType comes from the enum; for NONE it becomes
				// null.
				kLineType = lineType.getLineType();
			}
		}
	}

	protected final void saveCommonInfo(ObjectFolder node) {
		if (fillColor != null) {
			// getRGB includes alpha, so loadColor can restore translucency from the same int.
			KxModuleUtil.addInt(node, GeomNodeName.fillColor, fillColor.getRGB());
		}
		if (edgeColor != null) {
			KxModuleUtil.addInt(node, GeomNodeName.edgeColor, edgeColor.getRGB());
		}
		// Nothing is written when kLineType is null, so a later load leaves both line-type fields
		// unchanged.
		if (kLineType != null) {
			KxModuleUtil.addString(node, GeomNodeName.lineType, lineType.name());
			if (lineType.equals(SLineType.CUSTOM)) {
				// Only CUSTOM needs the full line data written, because predefined types are
				// rebuilt from the enum on load.
				ObjectFolder kLineTypeNode = new ObjectFolder("");
				kLineType.save(kLineTypeNode);
				node.addChild(kLineTypeNode, true);
			}
		}
	}
}
