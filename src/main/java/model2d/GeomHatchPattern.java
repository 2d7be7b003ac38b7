package model2d;

public class GeomHatchPattern {
	/** ハッチを描かない場合の定数 */
	public final static int HATCH_NONE = 0;
	/** ハッチの種類。 斜め線 */
	public final static int HATCH_LINE_1 = 1;
	/** ハッチの種類。 縦横格子 */
	public final static int HATCH_LINE_2 = 2;
	/** ハッチの種類。 ドット */
	public final static int HATCH_DOT = 3;
	/** ハッチの種類。 クロス */
	public final static int HATCH_CROSS = 4;
}
