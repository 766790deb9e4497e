/*
 * Describes one file as a plain data object: its name, local path, URL and hash, plus an int type
 * and an int width and height, each with its own getter and setter.
 */
package com.sylarix.mobile.bean;

public class FileInfo {

	private String name;

	private String path;

	private String url;

	/**
	 * Type, width and height are ints that default to 0 when never set; nothing here checks them
	 * against the file itself.
	 */
	private int type;

	private String hash;

	private int width;

	private int height;

	public String getName() {
		return name;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPath() {
		return path;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getUrl() {
		return url;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getType() {
		return type;
	}

	public void setHash(String hash) {
		this.hash = hash;
	}

	public String getHash() {
		return hash;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

}
