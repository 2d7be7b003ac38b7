/*
 * Singleton that maps node names to module classes, and classes back to node names, by scanning
 * the KxNodeName constants.
 */
package fenbetro;

/**
 * モデル対応用
 * 
 * 
 */
public class KxModuleReferenceGeneric extends KxModuleReference {

	private static final KxModuleReferenceGeneric instance
		= new KxModuleReferenceGeneric();

	public static KxModuleReferenceGeneric getInstance() {
		return instance;
	}

	private KxModuleReferenceGeneric() {
	}

	@Override
	public Class<? extends KxBaseModule> getClass(String nodeName) {
		// An unknown name returns null, so callers must check for it. For the reverse lookup, an
		// unlisted class returns KxNodeName.NONE.
		for (KxNodeName kn : KxNodeName.values()) {
			if (kn.name().equals(nodeName)) {
				return kn.getModuleClass();
			}
		}
		return null;
	}

	@Override
	public Enum<?> getNode(Class<? extends KxBaseModule> cls) {
		for (KxNodeName kn : KxNodeName.values()) {
			if (kn.getModuleClass().equals(cls))
				return kn;
		}
		return KxNodeName.NONE;
	}

}
