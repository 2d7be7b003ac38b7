package fenbetro.shape;

public enum KxExsiorEdgeTermType {
	FIX,	// Fix
	MIN,	// Minimum
	FREE	// Free
}
