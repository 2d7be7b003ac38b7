// Stand-in for the maker's com.kt.util.tree.ObjectFolder: the named tree every module saves into and loads from.
package com.kt.util.tree;

import java.util.Vector;

/**
 * a node holding child nodes in order
 */
public class ObjectFolder extends ObjectNode {

	private final Vector<ObjectNode> children = new Vector<ObjectNode>();

	public ObjectFolder(String name) {
		super(name);
	}

	/**
	 * append a child
	 * @param child the child folder
	 * @param allowSameName true to keep a child of the same name beside it, false to replace that one
	 */
	public void addChild(ObjectFolder child, boolean allowSameName) {
		if (!allowSameName) {
			for (int i = 0; i < children.size(); i++) {
				if (child.getName().equals(children.get(i).getName())) {
					children.set(i, child);
					return;
				}
			}
		}
		children.add(child);
	}

	/** add a child, replacing a child of the same name */
	public void addChild(ObjectFolder child) {
		addChild(child, false);
	}

	/** @return the first child of the name, or null */
	public ObjectNode getNode(String name) {
		for (ObjectNode n : children) {
			if (n.getName().equals(name)) return n;
		}
		return null;
	}

	/** @return all children of the name in order, empty when there are none */
	public Vector<ObjectNode> getNamedElement(String name) {
		Vector<ObjectNode> v = new Vector<ObjectNode>();
		for (ObjectNode n : children) {
			if (n.getName().equals(name)) v.add(n);
		}
		return v;
	}

	/** @return all children in order */
	public Vector<ObjectNode> getChildlen() {
		return children;
	}

	private static void addValue(ObjectFolder folder, String name, String value) {
		ObjectNode n = new ObjectNode(name);
		n.value = value;
		folder.children.add(n);
	}

	public static void addNodeString(ObjectFolder folder, String name, String value) {
		addValue(folder, name, value);
	}

	public static void addNodeInt(ObjectFolder folder, String name, int value) {
		addValue(folder, name, Integer.toString(value));
	}

	public static void addNodeFloat(ObjectFolder folder, String name, float value) {
		addValue(folder, name, Float.toString(value));
	}

	public static void addNodeBool(ObjectFolder folder, String name, boolean value) {
		addValue(folder, name, Boolean.toString(value));
	}

	public static String getNodeString(ObjectNode node) {
		return node.value;
	}

	public static int getNodeInt(ObjectNode node) {
		return Integer.parseInt(node.value);
	}

	public static float getNodeFloat(ObjectNode node) {
		return Float.parseFloat(node.value);
	}

	public static boolean getNodeBool(ObjectNode node) {
		return Boolean.parseBoolean(node.value);
	}
}
