/*
 * Lists line-type categories: four wrap predefined graphics line types, while CUSTOM and NONE
 * carry null.
 */
package model2d;

import jp.kitec.kwt.IRichGraphics;
import jp.kitec.kwt.KLineType;

public enum SLineType {
	PREDEFINED_LINE_1(IRichGraphics.LINE_1),
	PREDEFINED_LINE_2(IRichGraphics.LINE_2),
	PREDEFINED_LINE_3(IRichGraphics.LINE_3),
	PREDEFINED_LINE_DASH_1(IRichGraphics.LINE_DASH_1),
	CUSTOM(null),
	NONE(null);

	SLineType(KLineType lineType) {
		this.lineType = lineType;
	}

	private KLineType lineType;

	public KLineType getLineType() {
		return lineType;
	}
}
