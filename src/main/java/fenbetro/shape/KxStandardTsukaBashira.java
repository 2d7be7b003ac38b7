package fenbetro.shape;

import fenbetro.KxBaseModule;

/**
 * 標準の束柱（形状が保持するのみで保存しない）
 */
public class KxStandardTsukaBashira extends KxBaseModule {
}
