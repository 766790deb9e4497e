package com.daldetro.ebz.charge.model;

public class HolderInfo {
	private String idType;
	private String idNo;
	private String name;

	/**
	 * Fields are stored as given, with no check for null or format.
	 */
	public HolderInfo(String idType, String idNo,String name){
		this.idType = idType;
		this.idNo = idNo;
		this.name = name;
	}

	/**
	 * @return the idType
	 */
	public String getIdType() {
		return idType;
	}
	/**
	 * @param idType the idType to set
	 */
	public void setIdType(String idType) {
		this.idType = idType;
	}
	/**
	 * @return the idNo
	 */
	public String getIdNo() {
		return idNo;
	}
	/**
	 * @param idNo the idNo to set
	 */
	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

}
