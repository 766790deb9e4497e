/*
 * Shows the phone-binding success screen, whose gologin handler returns to LauncherTabHostActivity
 * on tab index 2.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sylarix.mobile.BaseActivity;

/**
 * 手机号绑定成功
 */
public class MobileBindSuccess extends BaseActivity {
	public void gologin(View view){
		Intent intent=new Intent(this,LauncherTabHostActivity.class);
		// CLEAR_TOP removes the activities above an existing launcher instance instead of stacking
		// a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("index", 2);
		this.startActivity(intent);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mobile_bind_success);

		setTitleBarLeft(true, "手机号绑定");

	}
}
