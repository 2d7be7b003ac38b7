package fenbetro;

/**
 * type of the sheet. used in {@link KxTextOnEstimateSheet}
 */
public enum KxSheetType {
	
	DIMENSION_1,
	DIMENSION_2,
	PANEL,
	CUTPARTSLIST,
	PERS3D
	
	;
	
	
}
