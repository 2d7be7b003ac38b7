/*
 * Kinds of free-length and pillar parts, with NONE used as the default.
 */
package fenbetro;

/**
 * FL系 アイテム集合
 * 
 */
public enum KxItemType {

	TSUKA,
	OOBIKI ,
	FLOORBOARD,
	FLOORFIX,
	PILLAR_STD,
	PILLAR_EMB,

	NONE
}
