/*
 * Re-runs the account query on the owning activity each time the checked radio button changes; it
 * does not look at which group or button fired the event.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.widget.RadioGroup;

class NewFindUserPwdCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final NewFindUserPwdActivity activity;

	// 构造器
	NewFindUserPwdCheckedListener(NewFindUserPwdActivity activity) {
		this.activity = activity;
	}

	/**
	 * 单选框点击事件
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.queryAccount();
	}

}
