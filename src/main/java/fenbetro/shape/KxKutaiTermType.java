package fenbetro.shape;

public enum KxKutaiTermType {
	P1,				// P 1 for x, y, f(w)
	P2				// P 2 for x, y, f(w)
}
