// Stand-in for the payment plugin's login message.
package com.unionpay.upomp.lthj.plugin.model;

public class Login extends Data {
	public String loginName, password, validateCode, mobileNumber, email, welcome;
}
