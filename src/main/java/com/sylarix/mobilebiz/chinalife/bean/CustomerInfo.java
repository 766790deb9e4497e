/*
 * Holds a customer profile that fromJson builds from a JSON object, plus a session token and app
 * version supplied by the caller. fromJson fills the top-level customer fields first and then,
 * only when a nested salesManInfo object is present, the salesman fields. The reserved fields and
 * tradePassword are never filled by fromJson and change only through their setters. The class is
 * Serializable, so instances can go through Java serialization with every field.
 */
package com.sylarix.mobilebiz.chinalife.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerInfo implements Serializable{

	/**
	 * A fixed serial version keeps serialized instances readable after the class changes, as long
	 * as the field layout stays compatible.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * All fields are plain strings. fromJson sets the customer fields from top-level keys and
	 * takes sessionToken and appVersion from its parameters. teamCode, identNumber, jobNum and the
	 * salesman fields come from salesManInfo. The reserved fields stay null unless a setter is
	 * called.
	 */
	private String customerId,userName,emailAddress,mobilePhone,name,gender,birthdate,certificateType,idNo,maritalStatus,reservedK,reservedJ,reservedH,reservedI,
	               homePhone,officePhone,lfUserLevel,reservedO,reservedP,address,zipCode,sessionToken,openFunction,userAccount,appVersion,elementFull,teamCode,identNumber,jobNum,certificateNoJm,
	               salesmanName,salesmanSex,departmentNo,
	               haveSalesMan,salesmanType,salesmanCode
	                 ;

	/**
	 * Any missing required key makes getString throw JSONException, so the caller gets no object
	 * at all rather than a partly filled one.
	 */
	public static CustomerInfo fromJson(JSONObject o,String sessionToken,String appVersion) throws JSONException{

		CustomerInfo ci = new CustomerInfo();
		ci.customerId=o.getString("CustomerID");		
		ci.userName=o.getString("UserName");		
		ci.userAccount=o.getString("UserAccount");		
		ci.emailAddress=o.getString("EmailAddress");		
		ci.mobilePhone=o.getString("MobilePhone");		
		ci.name=o.getString("Name");		
		ci.gender=o.getString("Gender");		
		ci.birthdate=o.getString("Birthdate");		
		ci.certificateType=o.getString("CertificateType");		
		ci.idNo=o.getString("IDNo");		
		ci.maritalStatus=o.getString("MaritalStatus");		
		ci.homePhone=o.getString("HomePhone");		
		ci.officePhone=o.getString("OfficePhone");		
		ci.lfUserLevel =o.getString("LFUserLevel");		
		ci.address=o.getString("Address");		
		ci.zipCode=o.getString("ZipCode");		
		// This key is all lowercase, unlike the keys above it, and JSONObject lookup is
		// case-sensitive, so it must be spelled exactly as it appears here.
		ci.certificateNoJm=o.getString("certificatenojm");		
		// The token and version come from the caller, not the JSON, and are stored before the
		// salesman check so that both return paths carry them.
		ci.sessionToken=sessionToken;
		ci.appVersion=appVersion;
		// IsOpenFunction and isElementFull are kept as raw strings; no boolean conversion happens
		// here.
		ci.openFunction=o.getString("IsOpenFunction");
		ci.elementFull =o.getString("isElementFull");
		// optJSONObject returns null when the key is absent or not an object; the salesman fields
		// are then left unset.
		JSONObject salesman=o.optJSONObject("salesManInfo");
		// An early return here leaves haveSalesMan, salesmanType, salesmanCode, teamCode,
		// identNumber, jobNum, salesmanName, salesmanSex and departmentNo all null.
		if (salesman == null) return ci;
		// Once salesManInfo exists, all nine of its keys are required; one missing key throws and
		// discards the whole profile, including the fields already read above. Several keys are
		// spelled salemanType, salemanCode, salemanName and salemanSex, unlike the field names, so
		// search by key when changing this mapping.
		ci.haveSalesMan=salesman.getString("IsHaveSalesMan");
		ci.salesmanType=salesman.getString("salemanType");
		ci.salesmanCode=salesman.getString("salemanCode");
		ci.teamCode=salesman.getString("teamCode");
		ci.identNumber=salesman.getString("identNumber");
		ci.jobNum=salesman.getString("jobNum");
		ci.salesmanName=salesman.getString("salemanName");
		ci.salesmanSex=salesman.getString("salemanSex");
		ci.departmentNo=salesman.getString("departmentNo");
		return ci;
	}

	public String getSalesmanType() {
		return salesmanType;
	}

	public void setSalesmanType(String salesmanType) {
		this.salesmanType = salesmanType;
	}

	/**
	 * Filled from salesManInfo rather than the top-level object, so this is null when that object
	 * was absent.
	 */
	public String getTeamCode() {
		return teamCode;
	}

	public void setTeamCode(String teamCode) {
		this.teamCode = teamCode;
	}

	public String getIdentNumber() {
		return identNumber;
	}

	public void setIdentNumber(String identNumber) {
		this.identNumber = identNumber;
	}

	public String getJobNum() {
		return jobNum;
	}

	public void setJobNum(String jobNum) {
		this.jobNum = jobNum;
	}

	/**
	 * Filled from the top-level key certificatenojm.
	 */
	public String getCertificateNoJm() {
		return certificateNoJm;
	}

	public void setCertificateNoJm(String certificateNoJm) {
		this.certificateNoJm = certificateNoJm;
	}

	/**
	 * fromJson reads none of the reserved fields, so this returns null unless setReservedH ran.
	 */
	public String getReservedH() {
		return reservedH;
	}

	public void setReservedH(String reservedH) {
		this.reservedH = reservedH;
	}

	public String getReservedI() {
		return reservedI;
	}

	public void setReservedI(String reservedI) {
		this.reservedI = reservedI;
	}

	/**
	 * Comes from the top-level UserAccount key and is stored separately from userName.
	 */
	public String getUserAccount() {
		return userAccount;
	}

	public void setUserAccount(String userAccount) {
		this.userAccount = userAccount;
	}

	public String getReservedJ() {
		return reservedJ;
	}

	public void setReservedJ(String reservedJ) {
		this.reservedJ = reservedJ;
	}

	public String getReservedK() {
		return reservedK;
	}

	public void setReservedK(String reservedK) {
		this.reservedK = reservedK;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getBirthdate() {
		return birthdate;
	}

	public void setBirthdate(String birthdate) {
		this.birthdate = birthdate;
	}

	public String getCertificateType() {
		return certificateType;
	}

	public void setCertificateType(String certificateType) {
		this.certificateType = certificateType;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getMaritalStatus() {
		return maritalStatus;
	}

	public void setMaritalStatus(String maritalStatus) {
		this.maritalStatus = maritalStatus;
	}

	public String getHomePhone() {
		return homePhone;
	}

	public void setHomePhone(String homePhone) {
		this.homePhone = homePhone;
	}

	public String getOfficePhone() {
		return officePhone;
	}

	public void setOfficePhone(String officePhone) {
		this.officePhone = officePhone;
	}

	public String getLfUserLevel() {
		return lfUserLevel;
	}

	public void setLfUserLevel(String lfUserLevel) {
		this.lfUserLevel = lfUserLevel;
	}

	public String getReservedO() {
		return reservedO;
	}

	public void setReservedO(String reservedO) {
		this.reservedO = reservedO;
	}

	public String getReservedP() {
		return reservedP;
	}

	public void setReservedP(String reservedP) {
		this.reservedP = reservedP;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	/**
	 * Holds the token passed to fromJson, not a value from the JSON; setSessionToken replaces it
	 * on this object only.
	 */
	public String getSessionToken() {
		return sessionToken;
	}

	public void setSessionToken(String sessionToken) {
		this.sessionToken = sessionToken;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public String getElementFull() {
		return elementFull;
	}

	public void setElementFull(String elementFull) {
		this.elementFull = elementFull;
	}

	public String getOpenFunction() {
		return openFunction;
	}

	public void setOpenFunction(String openFunction) {
		this.openFunction = openFunction;
	}

	/**
	 * Null means salesManInfo was absent from the JSON; otherwise this holds the IsHaveSalesMan
	 * text exactly as it was sent.
	 */
	public String getHaveSalesMan() {
		return haveSalesMan;
	}

	public void setHaveSalesMan(String haveSalesMan) {
		this.haveSalesMan = haveSalesMan;
	}

	public String getSalesmanCode() {
		return salesmanCode;
	}

	public void setSalesmanCode(String salesmanCode) {
		this.salesmanCode = salesmanCode;
	}

	public String getSalesmanName() {
		return salesmanName;
	}

	public void setSalesmanName(String salesmanName) {
		this.salesmanName = salesmanName;
	}

	public String getSalesmanSex() {
		return salesmanSex;
	}

	public void setSalesmanSex(String salesmanSex) {
		this.salesmanSex = salesmanSex;
	}

	public String getDepartmentNo() {
		return departmentNo;
	}

	public void setDepartmentNo(String departmentNo) {
		this.departmentNo = departmentNo;
	}

	/** 交易密码（养老产品开户时填写） */
	private String tradePassword;

	public void setTradePassword(String tradePassword) {
		this.tradePassword = tradePassword;
	}
	
	
}
