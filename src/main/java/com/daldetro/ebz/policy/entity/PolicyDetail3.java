package com.daldetro.ebz.policy.entity;

/** 投保人（持有人）信息 */
public class PolicyDetail3 {
	private String address, birthday, email, firstContact, gender, genderName, idNo, idType, mobile, name, postCode, idInfo, telephone, custNo;

	public PolicyDetail3(String address, String birthday, String email, String firstContact, String gender, String genderName, String idNo, String idType, String mobile, String name, String postCode, String idInfo, String telephone, String custNo) {
		this.address = address;
		this.birthday = birthday;
		this.email = email;
		this.firstContact = firstContact;
		this.gender = gender;
		this.genderName = genderName;
		this.idNo = idNo;
		this.idType = idType;
		this.mobile = mobile;
		this.name = name;
		this.postCode = postCode;
		this.idInfo = idInfo;
		this.telephone = telephone;
		this.custNo = custNo;
	}

	public String getAddress() { return address; }
	public String getEmail() { return email; }
	public String getPostCode() { return postCode; }
	public String getTelephone() { return telephone; }
	public String getMobile() { return mobile; }
	public String getPhone() { return mobile; }
	public String getName() { return name; }
	public String getHolderName() { return name; }
	public String getApplicantName() { return name; }
	public String getInsuredName() { return name; }
	public String getStartDate() { return name; }
	public String getTask() { return name; }
	public String getIdNo() { return idNo; }
	public String getMatchKey() { return idNo; }
	public String getNumber() { return idNo; }
	public String getProductCode() { return idNo; }
	public String getIdCard() { return idInfo; }
	public String getPremium() { return idInfo; }
	public String getApplicantId() { return custNo; }
	public String getHolderCustNo() { return custNo; }
	public String getStatus() { return custNo; }
	public String getBeneficiaryId() { return mobile; }
	public String getWorkPhone() { return telephone; }
	public String getBirthday() { return birthday; }
	public String getEndDate() { return birthday; }
	public String getGender() { return gender; }
	public String getText() { return mobile; }
	public String getIdType() { return idType; }
	public String getPolicyNo() { return idType; }
	public String getProductName() { return firstContact; }
	public String getDetailKey() { return idNo; }
	public String getSubtitle() { return name; }
	public String getContent() { return firstContact; }
	public String getItemCode() { return firstContact; }
	public String getChannelCode() { return firstContact; }
	public String getBankName() { return firstContact; }
	public String getAccountName() { return name; }
	public String getAccount() { return firstContact; }
}
