/*
 * Plain holder for one display item, with eight independent text properties and a selected flag.
 * It has no logic beyond getters and setters, so every text field stays null until it is set.
 */
package com.sylarix.mobilebiz.chinalife.bean;

public class ItemInfo{
	
	private String label;
	private String value;
	private String summary;
	private String detail;
	private String note;
	private String extra;
	private String status;
	private String remark;
	/**
	 * A primitive, so it starts false and can never be null, unlike the text fields.
	 */
	private boolean selected;
	
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public String getSummary() {
		return summary;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
	public String getDetail() {
		return detail;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public String getNote() {
		return note;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public String getExtra() {
		return extra;
	}
	public void setExtra(String extra) {
		this.extra = extra;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public boolean isSelected() {
		return selected;
	}
}
