/*
 * Opens the purchase screen with the product item, the activity's product detail, and the data
 * object captured at construction.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

import com.sylarix.mobile.net.ApiResult;

/**
 * 购买跳转
 * */
class PensionBuyClickListener implements View.OnClickListener {

	final PensionAddBankCard owner;
	/**
	 * Captured when the listener is built, so later changes to the activity's own productInfo do
	 * not reach the "JSON" extra.
	 */
	private final ApiResult productInfo;
	
	PensionBuyClickListener(PensionAddBankCard activity, ApiResult result){
		owner = activity;
		productInfo = result;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(owner, PensionFinaceBuy.class);
		/* 传递productItem */
		intent.putExtra("productItem", owner.productItem);
		intent.putExtra("Productdetail", owner.productInfo);
		// The data object is sent as its string form, so the receiving screen has to parse it back
		// into JSON.
		intent.putExtra("JSON", productInfo.getDataObject().toString());
		owner.startActivity(intent);
	}
}
