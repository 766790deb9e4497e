/*
 * Click listener for the first button of the number-exists dialog. It opens EditTextActivity1 with
 * the same extras and the same request code 1000 as MobileInputClickListener.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sylarix.mobilebiz.chinalife.EditTextActivity1;

/** 修改手机号监听 */
class ModifyPhoneClickListener implements View.OnClickListener{
	final SendCodeResponseHandler parent;
	private final Context context;
	
	ModifyPhoneClickListener(SendCodeResponseHandler parent, Context context) {
		this.parent = parent;
		this.context = context;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(context, EditTextActivity1.class);
		intent.putExtra("Flag", "mobile");
		intent.putExtra("title", "手机号码");
		// The current number comes from AccidentCustomNew.mobileInput, reached through
		// SendCodeResponseHandler and its SendCodeClickListener.
		intent.putExtra("text", parent.parent.accidentCustomNew.mobileInput.getText());
		((Activity) context).startActivityForResult(intent, 1000);
	}
}
