/*
 * Maps each geometry kind to its concrete shape class so callers can create an empty instance
 * reflectively; createInstance returns null when the class cannot be built through its no-argument
 * constructor.
 */
package geom;

public enum GeomType {
	CIRCLE		(GCircle2d.class),
	LINE		(GLine.class),
	POLYGON		(GPolygon.class),
	RECT		(GRect2d.class),
	SUNPO		(GSunpo.class),
	SUNPOS		(GSunpoSelectable.class);

	private Class<? extends AbstractTerraceGeometory> geomClass;
	
	private GeomType(
			Class<? extends AbstractTerraceGeometory> geomClass) {
		this.geomClass = geomClass;
	}

	public Class<? extends AbstractTerraceGeometory> getC() {
		return this.geomClass;
	}
	
	public AbstractTerraceGeometory createInstance() {
		try {
			return (geomClass.newInstance());
		} catch (InstantiationException e) {
			return null;	//処理なし
		} catch (IllegalAccessException e) {
			return null;	//処理なし
		}
	}
}
