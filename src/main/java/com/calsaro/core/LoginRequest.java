/*
 * Login request that moves fields between itself and a Login data object. toData copies out the
 * login name, password, validate code and mobile number, and fillFrom reads back the login name,
 * mobile number, email, password and welcome text. Common fields go through the base class's
 * writeCommon and readCommon.
 */
package com.calsaro.core;

import com.unionpay.upomp.lthj.plugin.model.Data;
import com.unionpay.upomp.lthj.plugin.model.Login;

public class LoginRequest extends BaseRequest {
	private String email;
	private String loginName;
	private String mobileNumber;
	/**
	 * Kept in a mutable buffer so it can be wiped. After toData it is empty, so a second toData
	 * sends "" as the password.
	 */
	private StringBuffer password;
	private String validateCode;
	private String welcome;

	public LoginRequest(int i) {
		super(i);
		password = new StringBuffer();
	}

	@Override
	public Data toData() {
		Login login = new Login();
		writeCommon(login);
		login.loginName = loginName;
		login.password = password.toString();
		// the buffered password is cleared once copied into the request
		password.delete(0, password.length());
		login.validateCode = validateCode;
		login.mobileNumber = mobileNumber;
		return login;
	}

	@Override
	public void fillFrom(Data data) {
		Login login = (Login) data;
		readCommon(login);
		loginName = login.loginName;
		mobileNumber = login.mobileNumber;
		email = login.email;
		password.setLength(0);
		password.append(login.password);
		welcome = login.welcome;
	}

	public void setLoginName(String s) {
		loginName = s;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setPassword(String s) {
		password.setLength(0);
		password.append(s);
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public void setValidateCode(String s) {
		validateCode = s;
	}

	public String getEmail() {
		return email;
	}

	public String getWelcome() {
		return welcome;
	}

}
