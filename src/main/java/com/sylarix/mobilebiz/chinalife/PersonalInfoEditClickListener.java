/*
 * Opens PersonalInfoChange with the isFund flag and the same title as CompletionInfoClickListener,
 * but as a plain start that returns no result to the activity.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class PersonalInfoEditClickListener implements View.OnClickListener {

	final ChinaLifeActivity activity;

	PersonalInfoEditClickListener(ChinaLifeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		Intent intent = new Intent();
		intent.setClass(activity, PersonalInfoChange.class);
		intent.putExtra("title", "个人资料修改");
		intent.putExtra("isFund", true);
		activity.startActivity(intent);
	}
}
