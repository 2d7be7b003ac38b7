package fenbetro;

/**
 * type of viewer related to "Scene" class 
 */
public enum KxSceneType {
	
	PROJECTION_FRONT,
	PROJECTION_LEFT,
	PROJECTION_RIGHT,
	PROJECTION_TOP,
	SECTION,
	GLASS_FRONT,
	GLASS_LEFT,
	GLASS_RIGHT,
	OTHER;
	
	
	}
