/*
 * Quick bank-card bind request. Its setters collect the login name, merchant id, order id and
 * order time, pan, pin, panDate and cvn2, and toData copies them, together with the common fields,
 * into a new QuickBankBind. fillFrom reads back only the common fields, so the card and merchant
 * values set here are never refreshed from a reply.
 */
package com.calsaro.core;

import com.unionpay.upomp.lthj.plugin.model.Data;
import com.unionpay.upomp.lthj.plugin.model.QuickBankBind;

public class QuickBindRequest extends BaseRequest {
	private String cvn2;
	private String loginName;
	private String merchantId;
	private String merchantOrderId;
	private String merchantOrderTime;
	private String pan;
	private String pin;
	private String panDate;

	public QuickBindRequest(int i) {
		super(i);
	}

	@Override
	public Data toData() {
		// Any field that was never set is copied as null.
		QuickBankBind quickbankbind = new QuickBankBind();
		writeCommon(quickbankbind);
		quickbankbind.loginName = loginName;
		quickbankbind.cvn2 = cvn2;
		quickbankbind.merchantId = merchantId;
		quickbankbind.merchantOrderId = merchantOrderId;
		quickbankbind.merchantOrderTime = merchantOrderTime;
		quickbankbind.pan = pan;
		quickbankbind.panDate = panDate;
		quickbankbind.pin = pin;
		return quickbankbind;
	}

	@Override
	public void fillFrom(Data data) {
		readCommon(data);
	}

	public void setLoginName(String s) {
		loginName = s;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setMerchantId(String s) {
		merchantId = s;
	}

	public void setMerchantOrderId(String s) {
		merchantOrderId = s;
	}

	public void setMerchantOrderTime(String s) {
		merchantOrderTime = s;
	}

	public void setPan(String s) {
		pan = s;
	}

	public void setPin(String s) {
		pin = s;
	}

	public void setPanDate(String s) {
		panDate = s;
	}

	public void setCvn2(String s) {
		cvn2 = s;
	}

}
