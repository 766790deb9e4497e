/*
 * Sends the card-signing request built from the customer profile, the typed card number and the
 * selected bank channel.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class PensionSignRequestListener implements View.OnClickListener {

	final PensionAddBankCard owner;
	
	PensionSignRequestListener(PensionAddBankCard activity){
		owner = activity;
	}
	
	@Override
	public void onClick(View view) {
		CustomApplication app = (CustomApplication) owner.getApplication();
		// Tag 1 marks this request. appSysId is chosen by CustomApplication.useTestServer, and
		// branchname carries the channelId stored by BankCardSelectCallback, so a bank type should
		// be picked first.
		owner.runTableRequest(1, "PensionAction", "getSign", new String[][]{
			{ "CustomerID", owner.customer.getCustomerId() },
			{ "appSysId", CustomApplication.useTestServer ? "90000" : "90049" },
			{ "cardNo", owner.cardNoInput.getText().toString() },
			{ "cerType", owner.customer.getCertificateType() },
			{ "cerNo", owner.customer.getIdNo() },
			{ "cerName", owner.customer.getName() },
			{ "cardMobile", owner.customer.getMobilePhone() },
			{ "branchname", owner.channelId },
			{ "channelid", "" },
			{ "mobileno", owner.customer.getMobilePhone() },
			{ "bankaddress", "" },
			{ "depositprov", "" },
			{ "depositcity", "" },
			{ "tpasswd", "123456" }
		});// 发起签约服务
	}
}
