/*
 * Holds a title, value and hint; the constructor takes value first, then title, then hint, which
 * differs from the order the fields are declared in.
 */
package com.daldetro.ebz.claim.model;

public class TitledEntry {

	private String title;

	private String value;

	private String hint;

	public TitledEntry(String value, String title, String hint) {
		this.value = value;
		this.title = title;
		this.hint = hint;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getHint() {
		return hint;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

}
