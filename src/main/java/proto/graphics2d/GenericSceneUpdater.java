/*
 * Rebuilds 2D scenes from model sets. Every item gets its axis and FL zeroed, and each used item's
 * parts produce 2D shapes into one shared list. Each scene then receives all of those shapes, as a
 * section or as a projection. Finally the used items' parts are cleared.
 */
package proto.graphics2d;

import java.util.List;
import java.util.Vector;

import model.item.Item;
import model.item.ModelSet;
import model.parts.TopLevelParts;
import model.primitive.LsShape;

public class GenericSceneUpdater extends AbstractSceneUpdater {

	@Override
    public void updateScene(List<ModelSet> modelSets, Scene2D[] scenes) {
        // A single list gathers shapes from every model set, so each scene gets the shapes of all
        // used items.
        Vector<LsShape> shapes = new Vector<LsShape>();

        for (ModelSet modelSet : modelSets) {
            Item item = modelSet.getItem();

            /* 原点・角度をゼロにリセット */
            item.setAxis(0.0f, 0.0f, 0.0f);
            item.setFL(0.0f);

            // The reset above also runs for unused items; they are skipped only for shape
            // building.
            if (!item.isUsed()) {
                continue;
            }

            TopLevelParts parts = modelSet.getParts();
            parts.clear();
            parts.set(item);
            parts.create2DShape(shapes, null, null);
        }

        for (Scene2D scene : scenes) {
            if (scene.section) {
                SceneUtil.addShapeSection(scene, shapes);
            } else {
                SceneUtil.addShapeProjective(scene, shapes);
            }
        }

        // Parts are cleared only after every scene has taken the shapes.
        for (ModelSet modelSet : modelSets) {
            Item item = modelSet.getItem();
            if (!item.isUsed()) {
                continue;
            }
            modelSet.getParts().clear();
        }
    }

}
