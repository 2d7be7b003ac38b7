/*
 * Maps each 2D figure kind to its figure class and creates instances reflectively through the
 * no-argument constructor.
 */
package model2d;

import fenbetro.figure.KxCircle2D;
import fenbetro.figure.KxFigure2D;
import fenbetro.figure.KxLine2D;
import fenbetro.figure.KxPolygon2D;
import fenbetro.figure.KxRect2D;

public enum Figure2DType {
	/** 線 */
	LINE(KxLine2D.class),
	/** 多角形 */
	POLYGON(KxPolygon2D.class),
	/** 矩形 */
	RECT(KxRect2D.class),
	/** 円 */
	CIRCLE(KxCircle2D.class);

	private Class<? extends KxFigure2D> clazz;

	Figure2DType(Class<? extends KxFigure2D> clazz) {
		this.clazz = clazz;
	}

	public Class<? extends KxFigure2D> getC() {
		return clazz;
	}

	/**
	 * タイプからインスタンスを作成する。
	 */
	public KxFigure2D createInstance() {
		// Returns null instead of throwing when the class cannot be instantiated or accessed.
		try {
			return clazz.newInstance();
		} catch (InstantiationException e) {
			return null;
		} catch (IllegalAccessException e) {
			return null;
		}
	}

}
