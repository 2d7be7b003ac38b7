package fenbetro;

import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

/**
 * utility class for save / load
 */
public class KxModuleUtil {
	
	/** default delimiter of a string array used in (de)serialization */
	public static final String DEFAULT_DELIM = ",";

	/**
	 * create a new ObjectFolder with an empty name
	 * @return
	 */
	public static ObjectFolder createNode(){
		// Empty name, so the caller can name the folder afterwards with set.
		return new ObjectFolder("");
	}
	
	/**
	 * create a new ObjectFolder instance with an indicated name
	 * @param nodeName
	 * @return
	 */
	public static ObjectFolder createNode(Enum<?> nodeName){
		// The constant's name() becomes the node name, so saving and loading must use the same
		// constant.
		return new ObjectFolder(nodeName.name());
	}
	
	/**
	 * set the node name
	 * @param folder is the ObjectFolder to set
	 * @param name is the name 
	 */
	public static void set(ObjectFolder folder, KxNodeName name){
		folder.setName(name.name());
	}
	
	/**
	 * get the node
	 * @param folder is the parent node
	 * @param name is the name of the requested node 
	 * @return objectnode
	 */
	public static ObjectNode getNode(ObjectFolder folder, Enum<?> name){
		return folder.getNode(name.name());
	}
	
	/**
	 * set module to the folder.
	 * @param folder is the parent folder 
	 * @param module is the child module to save
	 * @param ref is the node-name management class 
	 */
	public static void saveChild(ObjectFolder folder, KxBaseModule module, KxModuleReference ref){
		// A null module adds no child, so a later load finds nothing and returns null or leaves
		// the target module unchanged.
		if (module==null) return;
		// The node name is looked up in ref by the module's runtime class, not by the declared
		// parameter type.
		ObjectFolder child = new ObjectFolder(ref.getNode(module.getClass()).name());
		folder.addChild(child, true);
		module.save(child);
	}

	/**
	 * set module to the folder.
	 * @param folder is the parent folder 
	 * @param module is the child module to save
	 * @param nodeName is the name of the new child node
	 */
	public static void saveChild(ObjectFolder folder, KxBaseModule module, Enum<?> nodeName){
		if (module==null) return;
		ObjectFolder child = new ObjectFolder(nodeName.name());
		folder.addChild(child, true);
		module.save(child);
	}
	
	
	/**
	 * load a child element into an existing module. only for KxBaseModule
	 * @param node is the parent folder
	 * @param module is the child module to load
	 * @param ref is the node-name management class
	 */
	public static void loadChild(ObjectFolder node, KxBaseModule module, KxModuleReference ref){
		// With no parent, no matching child or a child that is not a folder, the module keeps its
		// current state and nothing signals it.
		if (node==null) return;
		ObjectNode data = node.getNode(ref.getNode(module.getClass()).name());
		if (data==null) return;
		if (data instanceof ObjectFolder)
			module.load((ObjectFolder)data);
	}

	/**
	 * load a sub module
	 * @param parent is the parent folder 
	 * @param clazz is class of the child module
	 * @param ref is the node-name management class
	 * @return new instance of the module. null if any error.
	 */
	@SuppressWarnings("unchecked")
	public static Object loadChild(ObjectFolder parent, Class<? extends KxBaseModule> clazz, KxModuleReference ref){
		// Returns null when ref has no node name for the class; callers must check for null and
		// cast the Object result.
		Enum<?> nn = ref.getNode(clazz);
		if (nn==null) return null;
		ObjectNode n = parent.getNode(nn.name());
		if (n==null) return null;
		if (n instanceof ObjectFolder){
			KxBaseModule module = KxModuleReference.createInstance(clazz);
			module.load((ObjectFolder)n);
			return module;
		}
		return null;
	}

	/**
	 * load a submodule itself
	 * @param node is the node of the submodule
	 * @param clazz is kind of the module
	 * @param ref is a reference
	 * @return new instance of the module.
	 */
	@SuppressWarnings("unchecked")
	public static Object loadChildNode(ObjectFolder node, Class<? extends KxBaseModule> clazz, KxModuleReference ref){
		// Here node is the module's own folder, not its parent, so no child lookup is done.
		KxBaseModule module = KxModuleReference.createInstance(clazz);
		module.load(node);
		return module;
	}
	
	/**
	 * load the submodule itself
	 * @param parent is the parent folder 
	 * @param ref is a reference
	 * @param elementName is the name of the new child node
	 * @return new instance of the module. null if any error.
	 */
	public static Object loadChild(ObjectFolder parent, KxModuleReference ref, String elementName){
		if (ref==null) return null;
		
		// The element name selects both the child node and, through ref, the class that is
		// instantiated.
		ObjectNode n = parent.getNode(elementName);
		if (n==null) return null;
		if (n instanceof ObjectFolder){
			KxBaseModule module = KxModuleReference.createInstance(ref.getClass(elementName));
			module.load((ObjectFolder)n);
			return module;
		}
		return null;
	}
	
	
	/**
	 * load a sub module
	 * @param parent is the parent folder 
	 * @param clazz is class of the child module
	 * @param nodeName is the name of the new child node
	 * @return new instance of the module. null if any error.
	 */
	@SuppressWarnings("unchecked")
	public static Object loadChild(ObjectFolder parent, Class<? extends KxBaseModule> clazz, Enum<?> nodeName){
		// nodeName must not be null here; a missing child or a non-folder child gives null.
		ObjectNode n = parent.getNode(nodeName.name());
		if (n==null) return null;
		if (n instanceof ObjectFolder){
			KxBaseModule module = KxModuleReference.createInstance(clazz);
			module.load((ObjectFolder)n);
			return module;
		}
		return null;
	}

	
	/**
	 * get a string value
	 * @param folder
	 * @param nodeName null is permitted.
	 * @return null if the child is not found 
	 */
	public static String getString(ObjectFolder folder, Enum<?> nodeName){
		// Null is returned both for a null name and for a missing child, so the two cases look the
		// same to the caller.
		if (nodeName==null) return null;
		ObjectNode n = folder.getNode(nodeName.name());
		if (n==null)return null;
		return ObjectFolder.getNodeString(n);
	}

	/**
	 * get a integer value
	 * @param folder
	 * @param nodeName
	 * @return 0 if child is not found
	 */
	public static int getInt(ObjectFolder folder, Enum<?> nodeName){
		// A missing name or child gives 0, which cannot be told apart from a stored 0.
		if (nodeName==null) return 0;
		ObjectNode n = folder.getNode(nodeName.name());
		if (n==null)return 0;
		return ObjectFolder.getNodeInt(n);
	}
	
	/**
	 * get a float value
	 * @param folder
	 * @param nodeName
	 * @return 0 if child is not found
	 */
	public static float getFloat(ObjectFolder folder, Enum<?> nodeName){
		// A missing name or child gives 0, which cannot be told apart from a stored 0.
		if (nodeName==null) return 0;
		ObjectNode n = folder.getNode(nodeName.name());
		if (n==null)return 0;
		return ObjectFolder.getNodeFloat(n);
	}

	
	
	/**
	 * get the string, and translate to the enum.
	 * @param folder
	 * @param node
	 * @param defaultValue default return value
	 * @return default if element is not found
	 */
	public static Enum<?> getEnum(ObjectFolder folder, Enum node, Enum<?> defaultValue){
		// defaultValue's class decides which enum is parsed, so it must not be null. A stored name
		// with no matching constant falls back to it.
		String v = getString(folder, node);
		if (v==null) return defaultValue;
		try{
			return Enum.valueOf(defaultValue.getClass(), v);
		}catch(Exception e){
			return defaultValue;
		}
	}
	
	/**
	 * get a boolean value
	 * @param folder
	 * @param nodeName
	 * @return defaultValue if child is not found
	 */
	public static boolean getBool(ObjectFolder folder, Enum<?> nodeName, boolean defaultValue){
		// The default applies only when the node is absent; a present node always yields its
		// stored value.
		if (nodeName==null) return defaultValue;
		ObjectNode n = folder.getNode(nodeName.name());
		if (n==null)return defaultValue;
		return ObjectFolder.getNodeBool(n);
	}
	

	
	/**
	 * set a integer value
	 * @param folder
	 * @param nodeName
	 * @param v
	 */
	public static void addInt(ObjectFolder folder, Enum<?> nodeName, int v){
		// Unlike the getters, nodeName must not be null here.
		ObjectFolder.addNodeInt(folder, nodeName.name(), v);
	}
	
	/**
	 * set a float value
	 * @param folder
	 * @param nodeName
	 * @param v
	 */
	public static void addFloat(ObjectFolder folder, Enum<?> nodeName, float v){
		ObjectFolder.addNodeFloat(folder, nodeName.name(), v);
	}

	
	/**
	 * set a string value
	 * @param folder
	 * @param nodeName
	 * @param v
	 */
	public static void addString(ObjectFolder folder, Enum<?> nodeName, String v){
		ObjectFolder.addNodeString(folder, nodeName.name(), v);
	}
	
	/**
	 * add boolean value
	 * @param folder
	 * @param nodeName
	 * @param v
	 */
	public static void addBool(ObjectFolder folder, Enum<?> nodeName, boolean v){
		ObjectFolder.addNodeBool(folder, nodeName.name(), v);
	}
	
}
