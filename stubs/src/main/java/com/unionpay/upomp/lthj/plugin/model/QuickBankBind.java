// Stand-in for the payment plugin's quick card-binding message.
package com.unionpay.upomp.lthj.plugin.model;

public class QuickBankBind extends Data {
	public String loginName, cvn2, merchantId, merchantOrderId, merchantOrderTime, pan, panDate, pin;
}
