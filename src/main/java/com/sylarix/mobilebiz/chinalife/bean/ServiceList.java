/*
 * Holds one service entry's text fields, its int id and three boolean flags, and the afinal Table
 * annotation maps the class to a database table named ServiceList.
 */
package com.sylarix.mobilebiz.chinalife.bean;

import net.tsz.afinal.annotation.sqlite.Table;

@Table(name = "ServiceList")
public class ServiceList {
	private String icon;
	private String name;
	private int id;
	/**
	 * Stored as plain text, and nothing here checks that it names an existing class.
	 */
	private String intentClass;
	/**
	 * The three flags are primitives and start as false until set.
	 */
	private boolean databaseExist;
	private boolean showDelete;
	private boolean hasClass;

	public String getIcon() {
		return icon;
	}

	public int getId() {
		return id;
	}

	public String getIntentClass() {
		return intentClass;
	}

	public String getName() {
		return name;
	}

	public boolean isDatabaseExist() {
		return databaseExist;
	}

	public boolean isHasClass() {
		return hasClass;
	}

	public boolean isShowDelete() {
		return showDelete;
	}

	public void setDatabaseExist(boolean databaseExist) {
		this.databaseExist = databaseExist;
	}

	public void setHasClass(boolean hasClass) {
		this.hasClass = hasClass;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIntentClass(String intentClass) {
		this.intentClass = intentClass;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setShowDelete(boolean showDelete) {
		this.showDelete = showDelete;
	}

}
