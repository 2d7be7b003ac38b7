package fenbetro.shape;

public enum KxExsiorEdgeCutOffType {
	NONE,	// No Cut off
	LEFT,	// Cut off for Left side
	RIGHT	// Cut off for Right side
}
