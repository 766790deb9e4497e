/*
 * Click listener that opens the AccidentLogin activity with the extras leftButton and isnoLogin.
 * SendCodeResponseHandler attaches it to the second button of the dialog it shows when the number
 * already exists.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sylarix.mobilebiz.chinalife.AccidentLogin;

/** 跳入登陆监听
 * 点击跳入登陆界面 */
class GoLoginClickListener implements View.OnClickListener{
	final SendCodeResponseHandler parent;
	private final Context context;
	
	GoLoginClickListener(SendCodeResponseHandler parent, Context context) {
		this.parent = parent;
		this.context = context;
	}
	
	@Override
	public void onClick(View v) {
		Intent loginIntent = new Intent(context, AccidentLogin.class);
		loginIntent.putExtra("leftButton", "leftButton");
		loginIntent.putExtra("isnoLogin", "Y");
		context.startActivity(loginIntent);
	}
}
