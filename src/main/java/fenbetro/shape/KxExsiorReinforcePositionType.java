package fenbetro.shape;

/**
 * Constants are mixed case, so valueOf needs exact spellings such as "LeftRail".
 */
public enum KxExsiorReinforcePositionType {
	LeftRail,	// 左レール
	LeftUpper,	// 左上
	LeftLower,	// 左下
	FrontRail,	// 正面レール
	RightRail,	// 右レール
	RightUpper,	// 右上
	RightLower,	// 右下
	Other		// その他
}
