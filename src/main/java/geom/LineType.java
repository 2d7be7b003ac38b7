/*
 * Names the line styles the shape code can persist, each tied to a predefined KLineType constant
 * from the graphics library.
 */
package geom;

import jp.kitec.kwt.IRichGraphics;
import jp.kitec.kwt.KLineType;

public enum LineType {
	LINE_1		(IRichGraphics.LINE_1),
	LINE_2		(IRichGraphics.LINE_2),
	LINE_3		(IRichGraphics.LINE_3),
	LINE_DASH_1	(IRichGraphics.LINE_DASH_1),
	CUSTOM;

	/**
	 * CUSTOM uses the no-argument constructor, so it reports LINE_1 here; its real style is saved
	 * separately.
	 */
	private KLineType lineType = IRichGraphics.LINE_1;
	
	private LineType() {
	}
	
	private LineType(KLineType lineType) {
		this.lineType = lineType;
	}

	public KLineType getLineType() {
		return this.lineType;
	}

}
