/*
 * Data object for one case: twelve string fields plus a list of ClaimBeneficiary items, all set
 * through the constructor and changeable through setters. A static registry field holds one shared
 * list of CaseRecord for the whole process, separate from any single record's data.
 */
package com.daldetro.ebz.claim.model;

import java.util.List;

public class CaseRecord {

	private String caseId;
	
	private String caseType;
	private String caseStatus;
	private String caseDate;
	private String caseTitle;
	private String caseOwner;
	private String caseRemark;
	
	private String caseChannel;
	private String caseSource;
	private String caseLevel;
	private String caseArea;
	
	private String caseNote;
	
	private List<ClaimBeneficiary> caseItems; 
	
	
	
	
	/**
	 * Public and static, so it can be assigned directly as well as through setRegistry; it is null
	 * until one of these runs, and every CaseRecord shares it.
	 */
	public static List<CaseRecord> registry;

	public static List<CaseRecord> getRegistry() {
		return registry;
	}

	public static void setRegistry(List<CaseRecord> registry) {
		CaseRecord.registry = registry;
	}

	/**
	 * Takes all thirteen values by position; since twelve are Strings, swapping two of them still
	 * compiles, so argument order must match the parameter list exactly.
	 */
	public CaseRecord(String caseId, String caseType, String caseStatus,
			String caseDate, String caseTitle, String caseOwner,
			String caseRemark, String caseChannel, String caseSource,
			String caseLevel, String caseArea, String caseNote,
			List<ClaimBeneficiary> caseItems) {
		this.caseId = caseId;
		this.caseType = caseType;
		this.caseStatus = caseStatus;
		this.caseDate = caseDate;
		this.caseTitle = caseTitle;
		this.caseOwner = caseOwner;
		this.caseRemark = caseRemark;
		this.caseChannel = caseChannel;
		this.caseSource = caseSource;
		this.caseLevel = caseLevel;
		this.caseArea = caseArea;
		this.caseNote = caseNote;
		this.caseItems = caseItems;
	}

	public void setCaseId(String caseId) {
		this.caseId = caseId;
	}

	public String getCaseId() {
		return caseId;
	}

	/**
	 * Stores the given list reference without a copy, so later edits to that list show through
	 * getCaseItems.
	 */
	public void setCaseItems(List<ClaimBeneficiary> caseItems) {
		this.caseItems = caseItems;
	}

	public void setCaseType(String caseType) {
		this.caseType = caseType;
	}

	public String getCaseType() {
		return caseType;
	}

	public void setCaseStatus(String caseStatus) {
		this.caseStatus = caseStatus;
	}

	public String getCaseStatus() {
		return caseStatus;
	}

	public void setCaseDate(String caseDate) {
		this.caseDate = caseDate;
	}

	public String getCaseDate() {
		return caseDate;
	}

	public void setCaseTitle(String caseTitle) {
		this.caseTitle = caseTitle;
	}

	public String getCaseTitle() {
		return caseTitle;
	}

	public void setCaseOwner(String caseOwner) {
		this.caseOwner = caseOwner;
	}

	public String getCaseOwner() {
		return caseOwner;
	}

	public void setCaseRemark(String caseRemark) {
		this.caseRemark = caseRemark;
	}

	public String getCaseRemark() {
		return caseRemark;
	}

	public void setCaseChannel(String caseChannel) {
		this.caseChannel = caseChannel;
	}

	public String getCaseChannel() {
		return caseChannel;
	}

	public void setCaseSource(String caseSource) {
		this.caseSource = caseSource;
	}

	public String getCaseSource() {
		return caseSource;
	}

	public void setCaseLevel(String caseLevel) {
		this.caseLevel = caseLevel;
	}

	public String getCaseLevel() {
		return caseLevel;
	}

	public void setCaseArea(String caseArea) {
		this.caseArea = caseArea;
	}

	public String getCaseArea() {
		return caseArea;
	}

	public void setCaseNote(String caseNote) {
		this.caseNote = caseNote;
	}

	public String getCaseNote() {
		return caseNote;
	}

	/**
	 * Returns the stored list itself, which is null if null was passed to the constructor or
	 * setter.
	 */
	public List<ClaimBeneficiary> getCaseItems() {
		return caseItems;
	}

}
