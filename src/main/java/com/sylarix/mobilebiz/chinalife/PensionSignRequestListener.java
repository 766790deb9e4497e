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
		owner.runTableRequest(1, "PensionAction", "getSign", new String[][]{
			{ "CustomerID", owner.customerInfo.getCustomerId() },
			{ "appSysId", CustomApplication.useTestServer ? "90000" : "90049" },
			{ "cardNo", owner.cardNoInput.getText().toString() },
			{ "cerType", owner.customerInfo.getCertType() },
			{ "cerNo", owner.customerInfo.getCertNo() },
			{ "cerName", owner.customerInfo.getCustName() },
			{ "cardMobile", owner.customerInfo.getMobile() },
			{ "branchname", owner.branchName },
			{ "channelid", "" },
			{ "mobileno", owner.customerInfo.getMobile() },
			{ "bankaddress", "" },
			{ "depositprov", "" },
			{ "depositcity", "" },
			{ "tpasswd", "123456" }
		});// 发起签约服务
	}
}
