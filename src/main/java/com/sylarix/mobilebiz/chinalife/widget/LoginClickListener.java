/*
 * Click listener that starts AccidentLogin from the stored context with the extras leftButton and
 * isnoLogin. It builds the same intent as GoLoginClickListener but is owned by an SmsSendCallback.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sylarix.mobilebiz.chinalife.AccidentLogin;

/** 登陆监听
 * 赋予登陆点击事件，进入登陆界面 */
class LoginClickListener implements View.OnClickListener {
	final SmsSendCallback owner;
	private final Context context;
	
	LoginClickListener(SmsSendCallback owner, Context context) {
		this.owner = owner;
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
