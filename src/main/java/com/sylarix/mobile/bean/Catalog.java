/*
 * Holds a catalog entry as a plain data object, with a title and four lists for authors, tags,
 * categories and reviews, each set and read back through its own getter and setter.
 */
package com.sylarix.mobile.bean;

import java.util.List;

public class Catalog {

	private String title;

	/**
	 * The lists are raw, so nothing checks their element type, and each setter keeps the caller's
	 * list itself, so later changes to that list show through the getter.
	 */
	private List authors;

	private List tags;

	private List categories;

	private List reviews;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setAuthors(List authors) {
		this.authors = authors;
	}

	public List getAuthors() {
		return authors;
	}

	public void setTags(List tags) {
		this.tags = tags;
	}

	public List getTags() {
		return tags;
	}

	public void setCategories(List categories) {
		this.categories = categories;
	}

	public List getCategories() {
		return categories;
	}

	public void setReviews(List reviews) {
		this.reviews = reviews;
	}

	public List getReviews() {
		return reviews;
	}

}
