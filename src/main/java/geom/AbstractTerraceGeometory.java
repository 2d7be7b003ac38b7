/*
 * Base for 2D geometries that draw themselves and save to or load from an ObjectFolder. Subclasses
 * supply the drawing and the per-shape save and load, while saveCommon writes the shared type tag.
 */
package geom;

import com.kt.util.tree.ObjectFolder;

import jp.kitec.kwt.IRichGraphics;

import fenbetro.KxModule;
import fenbetro.KxModuleUtil;

import nethome.geom.primitive.Geometory;

import proto.graphics2d.GeomNodeName;

/**
 * 2Dジオメトリの抽象クラス
 *
 */
public abstract class AbstractTerraceGeometory extends Geometory implements KxModule
{
	/**
	 * Kind of geometry, which saveCommon writes as its enum name. It stays LINE unless a subclass
	 * sets it.
	 */
	protected GeomType type = GeomType.LINE;

	/**
	 * These flags are only stored and returned in this class; nothing here reads them.
	 */
	protected boolean saveGeom = true;
	protected boolean customGeom = false;

	public abstract void drawGeom(IRichGraphics graphics);

	abstract public void save(ObjectFolder folder);

	abstract public void load(ObjectFolder folder);

	//
	// Geom Node の保存、復元に関するメソッド
	//

	/**
	 * Geom情報のセーブ（共通）
	 * @param target
	 */
	final public void saveCommon(ObjectFolder target)
	{
		KxModuleUtil.addString(target, GeomNodeName.type, type.name());
	}
	final public void loadCommon(ObjectFolder target)
	{
		// 特になにもなし
	}

	/**
	 * 個別の保存
	 * @param target
	 */
	public void saveCustom(ObjectFolder target){}

	//
	// accessor
	//

	public boolean isSaveGeom() {
		return saveGeom;
	}

	public void setSaveGeom(boolean saveGeom) {
		this.saveGeom = saveGeom;
	}

	public boolean isCustomGeom() {
		return customGeom;
	}

	public void setCustomGeom(boolean customGeom) {
		this.customGeom = customGeom;
	}
}
