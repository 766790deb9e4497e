/*
 * Switches the form to the email tab. It shows the second step layout, makes the next button look
 * primary, sets the query type to email and clears the form.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.view.View;

import com.daldetro.ebz.R;

class NewFindUserPwdEmailTabListener implements View.OnClickListener {
	final NewFindUserPwdActivity activity;

	// 构造器
	NewFindUserPwdEmailTabListener(NewFindUserPwdActivity activity) {
		this.activity = activity;
	}

	// 邮箱标签点击事件
	@Override
	public void onClick(View view) {
		activity.stepOneLayout.setVisibility(View.GONE);
		activity.stepTwoLayout.setVisibility(View.VISIBLE);
		activity.nextButton.setBackgroundResource(R.drawable.btn_bg);
		activity.nextButton.setTextColor(activity.getResources().getColor(
				R.color.white));
		activity.submitButton.setBackgroundResource(R.drawable.second_button_bg);
		activity.submitButton.setTextColor(activity.getResources().getColor(
				R.color.blue));
		activity.queryType = "email";
		// Because this flag is true, the delayed focus check returns early, so leaving the
		// user-name field on this tab sends no account query.
		activity.finishedFlag = true;
		activity.resetForm();
	}

}
