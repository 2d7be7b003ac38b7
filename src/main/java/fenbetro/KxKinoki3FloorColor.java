/*
 * Enumerates board color codes; declaration order fixes each constant's ordinal.
 */
package fenbetro;

/**
 * 樹の木Ⅲの板色
 * 
 * 
 */
public enum KxKinoki3FloorColor {
	SB,
	LB,
	DB,
	OG,
	WW,
	ZN,
}
