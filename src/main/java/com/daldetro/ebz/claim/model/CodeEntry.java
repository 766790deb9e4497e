/*
 * Holds four strings, code, name, value and description, passed to the constructor in that order;
 * each has a plain getter and setter, and none is checked for null or format.
 */
package com.daldetro.ebz.claim.model;

public class CodeEntry {

	private String code;

	private String name;

	private String value;

	private String description;

	public CodeEntry(String code, String name, String value,
			String description) {
		this.code = code;
		this.name = name;
		this.value = value;
		this.description = description;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
