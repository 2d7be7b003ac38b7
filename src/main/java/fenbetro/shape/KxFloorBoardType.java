/*
 * Lists seven floor board kinds as plain constants with no fields or behavior.
 */
package fenbetro.shape;

public enum KxFloorBoardType {
	NAIMEN,
	CHOSEI,
	TOBUKURO_NAIMEN,
	TOBUKURO_CHOSEI,
	NAIMEN_FLOOR,
	CHOSEI_DISP,
	EXTDECK
}
