// Stand-in for the payment plugin's message base type, with the reply code and text every message carries.
package com.unionpay.upomp.lthj.plugin.model;

public class Data {
	public String respCode;
	public String respDesc;
}
