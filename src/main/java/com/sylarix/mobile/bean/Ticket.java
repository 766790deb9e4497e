/*
 * Holds one ticket as a plain data object: a code, title and note as strings, and a quantity,
 * start hour, end hour and priority as ints, each with its own getter and setter.
 */
package com.sylarix.mobile.bean;

public class Ticket {

	private String code;

	private String title;

	private int quantity;

	private String note;

	/**
	 * The setters take any int. Nothing here checks that the hours fall within a day, that the
	 * start comes before the end, or that the quantity is positive.
	 */
	private int startHour;

	private int endHour;

	private int priority;

	public String getCode() {
		return code;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getTitle() {
		return title;
	}

	public void setStartHour(int startHour) {
		this.startHour = startHour;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setEndHour(int endHour) {
		this.endHour = endHour;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getNote() {
		return note;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public int getStartHour() {
		return startHour;
	}

	public int getEndHour() {
		return endHour;
	}

	public int getPriority() {
		return priority;
	}

}
