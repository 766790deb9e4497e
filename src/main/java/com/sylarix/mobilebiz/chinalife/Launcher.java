/*
 * Older home screen with login or my-account, annuity, hotline, order-resume and refresh buttons.
 * refresh sets the login button's text and listener from the current policy info, and
 * performAction offers to resume a car-insurance order whose payment data InsureStep7 left in
 * BizPreferences.
 */
package com.sylarix.mobilebiz.chinalife;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.datastore.BizPreferences;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;

/**
 * 旧版首页：登录/我的、年金、客服电话、继续未完成的车险订单
 */
public class Launcher extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.launcher);
		setTitleBarLeft(false, "示例保险");
		findViewById(R.id.launcher_account).setOnClickListener(new LauncherMyAccountClickListener(this));
		findViewById(R.id.launcher_annuity).setOnClickListener(new AnnuityEntryClickListener2(this));
		findViewById(R.id.launcher_phone).setOnClickListener(new ServicePhoneClickListener(this));
		findViewById(R.id.launcher_order).setOnClickListener(new LauncherActionClickListener(this));
		findViewById(R.id.launcher_refresh).setOnClickListener(new LauncherRefreshClickListener(this));
		// Run once here; the button state changes again only when refresh is called later.
		refresh();
	}

	/** 按登录状态更新登录按钮 */
	void refresh() {
		CustomerInfo policy = ((CustomApplication) getApplication()).getPolicyInfo();
		Button login = (Button) findViewById(R.id.launcher_login);
		login.setText(policy == null ? "登录" : "我的");
		// The listener is built with the policy read here, so it keeps that snapshot until the
		// next refresh.
		login.setOnClickListener(new LauncherLoginClickListener(this, policy));
	}

	/** 有未完成的车险订单（投保第 7 步保存）时询问是否继续 */
	void performAction() {
		BizPreferences prefs = new BizPreferences(this);
		String comCode = prefs.getString(InsureStep7.PAY_COMCODE);
		// Any value other than "" counts as an unfinished order; the stored flag is passed along
		// to the continue listener.
		if (!"".equals(comCode)) {
			new AlertDialog.Builder(this).setMessage("您有未完成的车险订单，是否继续？")
					.setPositiveButton("继续", new InsureConfirmDialogListener(this, comCode, prefs.getString(InsureStep7.PAY_FLAG)))
					.setNegativeButton("取消", null).show();
		}
	}

	void callPhone(String number) {
		// Failures to start the call are ignored silently.
		try {
			startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
		} catch (Exception e) {
		}
	}

	/** 菜单键：是否进入设置 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (keyCode == android.view.KeyEvent.KEYCODE_MENU) {
			new AlertDialog.Builder(this).setMessage("进入设置？").setPositiveButton("确定", new SettingDialogListener2(this))
					.setNegativeButton("取消", null).show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
