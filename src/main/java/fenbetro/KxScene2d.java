/*
 * Holds one 2D scene with the kind of scene it is, and stores both in a tree folder: the type as a
 * named string, the scene as a child folder that the scene fills in itself.
 */
package fenbetro;

import com.kt.util.tree.ObjectFolder;

import proto.graphics2d.GeomNodeName;
import proto.graphics2d.Scene2D;

/**
 * wrapper of Scene2d 
 */
public class KxScene2d extends KxBaseModule{
	
	private KxSceneType type = KxSceneType.PROJECTION_TOP;
	
	/** the 2D graphics data */
	private Scene2D scene;

	public KxSceneType getType() {
		return type;
	}
	public void setType(KxSceneType type) {
		this.type = type;
	}
	
	
	public Scene2D getScene() {
		return scene;
	}
	public void setScene(Scene2D scene) {
		this.scene = scene;
	}
	@Override
	public void save(ObjectFolder data) {
		addString(data, KxNodeName2.TYPE, type.name());
		ObjectFolder sceneData = new ObjectFolder("");
		// A scene must be set before saving, since it is called directly here.
		scene.save(sceneData);
		data.addChild(sceneData, true);
	}
	@Override
	public void load(ObjectFolder data) {
		// valueOf throws if the stored type name matches no constant, so an unknown type fails the
		// whole load.
		type = KxSceneType.valueOf(getString(data, KxNodeName2.TYPE));
		ObjectFolder sceneData = (ObjectFolder)getNode(data, GeomNodeName.scene2d);
		// With no scene child, the scene already held is kept unchanged.
		if (sceneData!=null){
			scene = new Scene2D("");
			scene.load(sceneData);
		}
	}
	
	
}
