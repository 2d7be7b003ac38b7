package fenbetro.shape;

import fenbetro.KxBaseModule;

/**
 * 標準の束柱
 */
public class KxStandardTsukaBashira extends KxBaseModule {
}
