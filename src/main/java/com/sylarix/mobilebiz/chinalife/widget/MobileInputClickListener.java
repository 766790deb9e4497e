/*
 * Click listener that opens EditTextActivity1 to edit the mobile number, filled in beforehand from
 * the mobileView reached through owner.listener.accidentCustom.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sylarix.mobilebiz.chinalife.EditTextActivity1;

/** 手机号码输入框监听
 * 赋予输入框点击事件，进入输入框界面 */
class MobileInputClickListener implements View.OnClickListener {
	final SmsSendCallback owner;
	private final Context context;

	MobileInputClickListener(SmsSendCallback owner, Context context) {
		this.owner = owner;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(context, EditTextActivity1.class);
		intent.putExtra("Flag", "mobile");
		intent.putExtra("title", "手机号码");
		// The context must be an Activity for startActivityForResult; the result comes back to its
		// onActivityResult with request code 1000.
		intent.putExtra("text", owner.listener.accidentCustom.mobileView.getText());
		((Activity) context).startActivityForResult(intent, 1000);
	}
}
