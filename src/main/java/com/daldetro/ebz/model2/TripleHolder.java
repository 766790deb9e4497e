/*
 * Mutable holder for three String values, with the same constructor and getter/setter shape as
 * QuintupleHolder; values are stored unchecked and may be null.
 */
package com.daldetro.ebz.model2;

public class TripleHolder {
	private String first;
	private String second;
	private String third;
	
	public TripleHolder(String first, String second, String third) {
		this.first = first;
		this.second = second;
		this.third = third;
	}

	public String getFirst() {
		return first;
	}

	public void setFirst(String first) {
		this.first = first;
	}

	public String getSecond() {
		return second;
	}

	public void setSecond(String second) {
		this.second = second;
	}

	public String getThird() {
		return third;
	}

	public void setThird(String third) {
		this.third = third;
	}

	
}
