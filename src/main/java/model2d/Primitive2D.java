package model2d;

import java.io.Serializable;

import fenbetro.KxModule;

/**
 * 2次元プリミティブの基底クラス
 */
public abstract class Primitive2D implements Serializable, KxModule {

	/** オブジェクトをユニークに識別するためのＩＤ */
	public int object_ID = -1;

	/** このオブジェクトを生成したオブジェクトグループのＩＤ */
	public int group_id_object = -1;

	/** このオブジェクトの色をコントロールするオブジェクトグループのＩＤ */
	public int group_id_color = -1;

}
