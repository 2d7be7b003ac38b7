// Stand-in for the maker's com.kt.util.tree.ObjectNode: a named node of the save tree holding one value.
package com.kt.util.tree;

import java.io.Serializable;

/**
 * a named node of the save tree; a value node keeps its value as text
 */
public class ObjectNode implements Serializable {

	private String name;

	/** the value of a value node, null for a folder or a null string */
	String value;

	public ObjectNode(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
