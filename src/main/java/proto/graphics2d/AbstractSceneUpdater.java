package proto.graphics2d;

import java.util.List;

import model.item.ModelSet;

/**
 * Sceneの更新処理を記述する抽象クラス
 */
public abstract class AbstractSceneUpdater {

	/**
	 * Sceneの更新処理
	 * @param modelSets
	 * @param scenes
	 */
	public abstract void updateScene(List<ModelSet> modelSets, Scene2D[] scenes);
}
