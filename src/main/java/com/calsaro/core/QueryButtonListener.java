/*
 * Click handler that starts a query with the activity's input text, an empty second argument, the
 * code 6 and the activity's query parameter.
 */
package com.calsaro.core;

import android.view.View;

import com.unionpay.upomp.lthj.plugin.ui.HomeActivity;

public class QueryButtonListener implements View.OnClickListener {
	final HomeActivity activity;

	public QueryButtonListener(HomeActivity homeactivity) {
		activity = homeactivity;
	}

	public void onClick(View view) {
		TransactionLauncher.launchQuery(HomeActivity.getInputView(activity).getText().toString(), "", 6, activity, activity, HomeActivity.getQueryParam(activity));
	}
}
