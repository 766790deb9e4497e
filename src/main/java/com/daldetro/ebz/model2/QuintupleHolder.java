/*
 * Mutable holder for five String values, set together by the constructor and changeable one at a
 * time through setters; nothing is checked, so any field may be null.
 */
package com.daldetro.ebz.model2;

public class QuintupleHolder {
	private String first;
	private String second;
	private String third;
	private String fourth;
	private String fifth;

	/**
	 * Each argument is stored as given, so a null passed here comes straight back from the
	 * matching getter.
	 */
	public QuintupleHolder(String first, String second, String third, String fourth, String fifth) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.fifth = fifth;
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

	public String getFourth() {
		return fourth;
	}

	public void setFourth(String fourth) {
		this.fourth = fourth;
	}

	public String getFifth() {
		return fifth;
	}

	public void setFifth(String fifth) {
		this.fifth = fifth;
	}
}
