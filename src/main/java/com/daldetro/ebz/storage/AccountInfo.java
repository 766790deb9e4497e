/*
 * Mutable holder for a user's id, nickname, token, phone number and ecNo, with plain getters and
 * setters; PreferenceStore exposes a static currentAccount of this type.
 */
package com.daldetro.ebz.storage;

public class AccountInfo {

	private String userId;// 用户id

	private String nickname;// 昵称

	private String token;

	private String phone;// 手机号

	private String ecNo;// 保险号

	/**
	 * Takes all five values in field order and stores them unchecked, so any of them may be null.
	 */
	public AccountInfo(String userId, String nickname, String token,
			String phone, String ecNo) {
		super();
		this.userId = userId;
		this.nickname = nickname;
		this.token = token;
		this.phone = phone;
		this.ecNo = ecNo;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEcNo() {
		return ecNo;
	}

	public void setEcNo(String ecNo) {
		this.ecNo = ecNo;
	}

}
