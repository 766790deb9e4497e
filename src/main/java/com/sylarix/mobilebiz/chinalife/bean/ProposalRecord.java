/*
 * Holds one proposal record as twenty string fields numbered 01 to 20, with a getter and setter
 * for each. It implements Serializable so it can be passed whole through Java serialisation, and
 * since no field is transient, all twenty are written.
 */
package com.sylarix.mobilebiz.chinalife.bean;

import java.io.Serializable;

/**
 * 投保信息
 * 
 */
public class ProposalRecord implements Serializable {

	/**
	 * No serialVersionUID is declared, so Java derives the stream version from the class's shape.
	 * Adding, removing or retyping a member changes that version, and copies serialised before the
	 * change then fail to deserialise with an InvalidClassException.
	 */
	private String proposalField01;
	private String proposalField02;
	private String proposalField03;
	private String proposalField04;
	private String proposalField05;
	private String proposalField06;
	private String proposalField07;
	private String proposalField08;
	private String proposalField09;
	private String proposalField10;
	private String proposalField11;
	private String proposalField12;
	private String proposalField13;
	private String proposalField14;
	private String proposalField15;
	private String proposalField16;
	private String proposalField17;
	private String proposalField18;
	private String proposalField19;
	private String proposalField20;

	/**
	 * Returns the stored reference. Fields start as null, so callers have to expect null for
	 * anything never set.
	 */
	public String getProposalField01() {
		return proposalField01;
	}

	/**
	 * Stores the value as given with no trimming or checks, and null is accepted.
	 */
	public void setProposalField01(String proposalField01) {
		this.proposalField01 = proposalField01;
	}

	public String getProposalField02() {
		return proposalField02;
	}

	public void setProposalField02(String proposalField02) {
		this.proposalField02 = proposalField02;
	}

	public String getProposalField03() {
		return proposalField03;
	}

	public void setProposalField03(String proposalField03) {
		this.proposalField03 = proposalField03;
	}

	public String getProposalField04() {
		return proposalField04;
	}

	public void setProposalField04(String proposalField04) {
		this.proposalField04 = proposalField04;
	}

	/**
	 * The numbering is the only structure in this class, and which value each number holds is
	 * decided by the code that fills it.
	 */
	public String getProposalField05() {
		return proposalField05;
	}

	public void setProposalField05(String proposalField05) {
		this.proposalField05 = proposalField05;
	}

	public String getProposalField06() {
		return proposalField06;
	}

	public void setProposalField06(String proposalField06) {
		this.proposalField06 = proposalField06;
	}

	public String getProposalField07() {
		return proposalField07;
	}

	public void setProposalField07(String proposalField07) {
		this.proposalField07 = proposalField07;
	}

	public String getProposalField08() {
		return proposalField08;
	}

	public void setProposalField08(String proposalField08) {
		this.proposalField08 = proposalField08;
	}

	public String getProposalField09() {
		return proposalField09;
	}

	public void setProposalField09(String proposalField09) {
		this.proposalField09 = proposalField09;
	}

	/**
	 * Every field is a String, so numeric or date content stays text across serialisation and must
	 * be parsed by the reader.
	 */
	public String getProposalField10() {
		return proposalField10;
	}

	public void setProposalField10(String proposalField10) {
		this.proposalField10 = proposalField10;
	}

	public String getProposalField11() {
		return proposalField11;
	}

	public void setProposalField11(String proposalField11) {
		this.proposalField11 = proposalField11;
	}

	public String getProposalField12() {
		return proposalField12;
	}

	public void setProposalField12(String proposalField12) {
		this.proposalField12 = proposalField12;
	}

	public String getProposalField13() {
		return proposalField13;
	}

	public void setProposalField13(String proposalField13) {
		this.proposalField13 = proposalField13;
	}

	public String getProposalField14() {
		return proposalField14;
	}

	public void setProposalField14(String proposalField14) {
		this.proposalField14 = proposalField14;
	}

	/**
	 * Each getter and setter touches only its own field, and nothing here keeps two fields
	 * consistent with each other.
	 */
	public String getProposalField15() {
		return proposalField15;
	}

	public void setProposalField15(String proposalField15) {
		this.proposalField15 = proposalField15;
	}

	public String getProposalField16() {
		return proposalField16;
	}

	public void setProposalField16(String proposalField16) {
		this.proposalField16 = proposalField16;
	}

	public String getProposalField17() {
		return proposalField17;
	}

	public void setProposalField17(String proposalField17) {
		this.proposalField17 = proposalField17;
	}

	public String getProposalField18() {
		return proposalField18;
	}

	public void setProposalField18(String proposalField18) {
		this.proposalField18 = proposalField18;
	}

	public String getProposalField19() {
		return proposalField19;
	}

	public void setProposalField19(String proposalField19) {
		this.proposalField19 = proposalField19;
	}

	/**
	 * Field 20 is the last one, and any new field needs its own accessors and also becomes part of
	 * the serialised form.
	 */
	public String getProposalField20() {
		return proposalField20;
	}

	public void setProposalField20(String proposalField20) {
		this.proposalField20 = proposalField20;
	}

}
