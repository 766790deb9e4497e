/*
 * Switches the form to the ID-number tab, mirroring the email tab. It shows the first step layout,
 * makes the submit button look primary, sets the query type to idNo and clears the form.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.view.View;

import com.daldetro.ebz.R;

class NewFindUserPwdIdNoTabListener implements View.OnClickListener {
	final NewFindUserPwdActivity activity;

	// 构造器
	NewFindUserPwdIdNoTabListener(NewFindUserPwdActivity activity) {
		this.activity = activity;
	}

	// 身份证号标签点击事件
	@Override
	public void onClick(View view) {
		activity.stepOneLayout.setVisibility(View.VISIBLE);
		activity.stepTwoLayout.setVisibility(View.GONE);
		activity.submitButton.setBackgroundResource(R.drawable.btn_bg);
		activity.submitButton.setTextColor(activity.getResources().getColor(
				R.color.white));
		activity.nextButton.setBackgroundResource(R.drawable.second_button_bg);
		activity.nextButton.setTextColor(activity.getResources().getColor(
				R.color.blue));
		activity.queryType = "idNo";
		// Clearing this flag lets the delayed focus check query the account once the user-name
		// field loses focus.
		activity.finishedFlag = false;
		activity.resetForm();
	}

}
