/*
 * Opens the PhoneGap activity with Flag "1", product number "5451" and the product's display name,
 * the same pattern used for product "5452".
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

/**
 * 保险宣传activity安全百分百点击事件
 */
class SafetyProductClickListener implements View.OnClickListener {
	final ChinalifeIntroduceActivity activity;

	SafetyProductClickListener(ChinalifeIntroduceActivity chinalifeIntroduceActivity) {
		activity = chinalifeIntroduceActivity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, PhoneGap.class);
		intent.putExtra("Flag", "1");
		intent.putExtra("ProductNo", "5451");
		intent.putExtra("ProductName", "安全百分百");
		activity.startActivity(intent);
	}

}
