/*
 * Opens the PensionFinaceBuy purchase screen on tap. It hands over the activity's product type and
 * product info, plus the product-detail reply serialized as a JSON string.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

import com.sylarix.mobile.net.ApiResult;
import com.calnenix.mobile.analytics.g;

class BuyProductClickListener implements View.OnClickListener {
	final FinanceBuyResponseHandler owner;
	private final ApiResult detailData;

	BuyProductClickListener(FinanceBuyResponseHandler owner, ApiResult result) {
		this.owner = owner;
		this.detailData = result;
	}

	public void onClick(View v) {
		g.buy();// CalneNix
		Intent intent = new Intent(owner.activity, PensionFinaceBuy.class);
		intent.putExtra("productItem",
				owner.activity.productItemType);
		intent.putExtra("Productdetail",
				owner.activity.productInfo);
		// getDataObject() must not return null here, or toString() throws and the purchase screen
		// never starts.
		intent.putExtra("JSON", detailData.getDataObject()
				.toString());
		owner.activity.startActivity(intent);

	}
}
