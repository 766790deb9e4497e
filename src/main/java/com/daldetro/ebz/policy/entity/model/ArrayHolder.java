/*
 * Holds one JSONArray reference, set once in the constructor and read back through getArray.
 */
package com.daldetro.ebz.policy.entity.model;

import org.json.JSONArray;

public class ArrayHolder {
	private JSONArray array;

	public ArrayHolder(JSONArray array) {
		this.array = array;
	}

	public JSONArray getArray() { return array; }
}
