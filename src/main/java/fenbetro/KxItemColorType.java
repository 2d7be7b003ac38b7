/*
 * Color categories for items, read back from storage by constant name.
 */
package fenbetro;

/**
 * 部材の色区分
 * 
 */
public enum KxItemColorType {
	/** 通常の色選択 */
	FLOOR,
	TSUKA,
	EXSIOR,
	EXSIOR2,

}
