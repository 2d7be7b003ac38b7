package fenbetro.shape;

/**
 * 床、天井、壁の端のスナップタイプ
 */
public enum KxFloorSnapType {
	FREE,		// スナップなし（数値指定で）
	FLOOR,		// 近い床の辺・角
	FIX			// 固定（スナップしない）
}
