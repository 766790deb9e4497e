/*
 * Opens PersonalInfoChange for a result under request code R.id.setting with the CompletionInfo
 * flag set to true. PersonalInfoEditClickListener instead sets isFund and expects no result.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class CompletionInfoClickListener implements View.OnClickListener {

	final ChinaLifeActivity activity;

	CompletionInfoClickListener(ChinaLifeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		Intent intent = new Intent();
		intent.setClass(activity, PersonalInfoChange.class);
		intent.putExtra("title", "个人资料修改");
		intent.putExtra("CompletionInfo", true);
		activity.startActivityForResult(intent, R.id.setting);
	}
}
