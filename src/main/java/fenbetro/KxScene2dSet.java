/*
 * Keeps an ordered list of scenes and a list of sheet texts. Each entry is saved as a child under
 * its own node name, and on load both lists are rebuilt from those children. Scenes are looked up
 * by type. The getters return the live lists, so callers change the set by editing them directly.
 */
package fenbetro;

import com.kt.util.tree.ObjectFolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import proto.graphics2d.Scene2D;

/**
 * management class for Scene2d
 */
public class KxScene2dSet extends KxBaseModule{
	
	
	private List<KxScene2d> scenes = new ArrayList<KxScene2d>();
	private List<KxTextOnEstimateSheet> texts = new ArrayList<KxTextOnEstimateSheet>();

	
	/**
	 * sets of scene
	 * @return
	 */
	public List<KxScene2d> getScenes() {
		return scenes;
	}

	/**
	 * sets of text
	 * @return
	 */
	public List<KxTextOnEstimateSheet> getTexts() {
		return texts;
	}

	/**
	 * get one scene
	 * @param type is kind of scene to get
	 * @return 2D scene
	 */
	public Scene2D getScene(KxSceneType type){
		// Returns the first scene in list order whose type equals the one asked for, or null if
		// none does. With two scenes of one type, only the earlier is reached.
		for (KxScene2d scene : scenes) {
			if (scene.getType().equals(type)) return scene.getScene();
		}
		return null;
	}
	
	
	@Override
	public void save(ObjectFolder data) {
		for (KxScene2d scene: scenes){
			this.saveChild(data, scene, KxNodeName2.SCENE);
		}
		if (!texts.isEmpty()){
			for (KxTextOnEstimateSheet text : texts) {
				saveChild(data, text, KxNodeName2.TEXT);
			}
		}
	}
	
	@Override
	public void load(ObjectFolder data) {
		KxModuleReferenceGeneric ref = KxModuleReferenceGeneric.getInstance();

		Vector children = data.getNamedElement(KxNodeName2.SCENE.name());
		// Clearing first makes load replace the held scenes instead of appending to them. With no
		// scene children the list stays empty.
		scenes.clear();
		if (children!=null){
			for (int i=0; i<children.size(); i++){
				KxScene2d module = (KxScene2d)loadChildNode(
						(ObjectFolder)children.elementAt(i), KxScene2d.class, ref);
				scenes.add(module);
			}
		}
		
		children = data.getNamedElement(KxNodeName2.TEXT.name());
		texts.clear();
		if (children!=null){
			for (int i=0; i<children.size(); i++){
				KxTextOnEstimateSheet module = (KxTextOnEstimateSheet)loadChildNode(
						(ObjectFolder)children.elementAt(i), KxTextOnEstimateSheet.class, ref);
				texts.add(module);
			}
		}
	}

	

	
}
