/*
 * Lists two product type constants with no fields or methods.
 */
package fenbetro;

public enum KxDeckProductType
{
	KIRARA_STAGE,
	
	KRR_MOKUCHOU;
	
}
