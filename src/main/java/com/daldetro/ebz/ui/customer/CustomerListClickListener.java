/*
 * On click, opens CustomerCenterCityActivity with the activity's current code as the "currCode"
 * extra and waits for its result under request code 1.
 */
package com.daldetro.ebz.ui.customer;

import android.content.Intent;
import android.view.View;

class CustomerListClickListener implements android.view.View.OnClickListener {
	CustomerListClickListener(CustomerCenterActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		Intent intent = new Intent(activity, com.daldetro.ebz.ui.customer.CustomerCenterCityActivity.class);
		intent.putExtra("currCode", activity.currentCode);
		activity.startActivityForResult(intent, 1);
	}

	final CustomerCenterActivity activity;
}
