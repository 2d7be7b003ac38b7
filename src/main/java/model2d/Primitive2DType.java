/*
 * Maps each 2D primitive kind to its geometry class, and creates instances reflectively, returning
 * null on failure.
 */
package model2d;

/**
 * 2次元のプリミティブタイプ
 */
public enum Primitive2DType {
	/** 線 */
	LINE(SLine2D.class),
	/** 多角形 */
	POLYGON(SPolygon2D.class),
	/** 矩形 */
	RECT(SRect2D.class),
	/** 円 */
	CIRCLE(SCircle2D.class);

	private Class<? extends AbstractGeom2D> clazz;

	Primitive2DType(Class<? extends AbstractGeom2D> clazz) {
		this.clazz = clazz;
	}

	public Class<? extends AbstractGeom2D> getC() {
		return clazz;
	}

	/**
	 * タイプからインスタンスを作成する。
	 */
	public AbstractGeom2D createInstance() {
		try {
			return clazz.newInstance();
		} catch (InstantiationException e) {
			return null;
		} catch (IllegalAccessException e) {
			return null;
		}
	}
}
