package fenbetro.shape;

/**
 * Declaration order sets ordinal() and values() order, so reordering constants changes both.
 */
public enum KxExsiorPillarReinforceType {
	LOWER,	// Reinforce-Type:Lower
	UPPER,	// Reinforce-Type:Upper
	BOTH,	// Reinforce-Type:Both
	NONE,	// Reinforce-Type:None
	INNER	// 筋交い(INNER)
}
