package fenbetro.shape;

/**
 * NONE also names a constant in KxExsiorPillarReinforceType; qualify it when both are statically
 * imported.
 */
public enum KxExsiorPillarTsukaBashiraType {
	REQUIRED,	// TsukaBashira: Required
	NONE		// TsukaBashira: None
}
