/*
 * One row for CaseDetail.fillItems, which shows title and subtitle; the constructor takes subtitle
 * first, then title, then code, so callers must pass them in that order.
 */
package com.daldetro.ebz.claim.model;

public class ItemLine {

	private String subtitle;

	private String title;

	private String code;

	public ItemLine(String subtitle, String title, String code) {
		this.subtitle = subtitle;
		this.title = title;
		this.code = code;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

}
