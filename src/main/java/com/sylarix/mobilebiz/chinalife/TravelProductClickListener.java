/*
 * Opens the PhoneGap activity with Flag "1", product number "5452" and its display name; only the
 * number and name differ from SafetyProductClickListener.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

/**
 * 保险宣传activity周游天下点击事件
 */
class TravelProductClickListener implements View.OnClickListener {

	final ChinalifeIntroduceActivity activity;

	TravelProductClickListener(ChinalifeIntroduceActivity chinalifeIntroduceActivity) {
		activity = chinalifeIntroduceActivity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, PhoneGap.class);
		intent.putExtra("Flag", "1");
		intent.putExtra("ProductNo", "5452");
		intent.putExtra("ProductName", "周游天下");
		activity.startActivity(intent);
	}

}
