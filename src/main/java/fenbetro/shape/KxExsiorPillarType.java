package fenbetro.shape;

/**
 * The trailing comma after OTHER is legal Java because no body follows the constants.
 */
public enum KxExsiorPillarType {
	LEFT,	// Pillar-Type: Left
	RIGHT,	// Pillar-Type: Right
	CENTER,	// Pillar-Type: Center
	OUT,	// Pillar-Type: Out
	OTHER,	// Pillar-Type: Other
}
