/*
 * Holds eleven contact and address strings, all filled by one constructor call. Each getter
 * returns its field unchanged, so a null argument reads back as null.
 */
package com.daldetro.ebz.policy.entity;

/** 联系地址信息 */
public class AddressInfo {
	private String mobile, email, postCode, address, province, city, county, town, village, home, telephone;

	/**
	 * All eleven parameters are Strings, so swapping two of them, such as mobile and telephone,
	 * still compiles; keep call sites in this exact order.
	 */
	public AddressInfo(String mobile, String email, String postCode, String address, String province, String city, String county, String town, String village, String home, String telephone) {
		this.mobile = mobile;
		this.email = email;
		this.postCode = postCode;
		this.address = address;
		this.province = province;
		this.city = city;
		this.county = county;
		this.town = town;
		this.village = village;
		this.home = home;
		this.telephone = telephone;
	}

	public String getMobile() { return mobile; }
	public String getEmail() { return email; }
	public String getPostCode() { return postCode; }
	public String getAddress() { return address; }
	public String getProvince() { return province; }
	public String getCity() { return city; }
	/**
	 * Returns the county field under the name getDistrict.
	 */
	public String getDistrict() { return county; }
	public String getTown() { return town; }
	public String getVillage() { return village; }
	public String getHome() { return home; }
	public String getTelephone() { return telephone; }
}
