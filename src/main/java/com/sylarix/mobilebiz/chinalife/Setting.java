/*
 * Shows the app version on a settings page titled from the title extra. At startup, loadSettings
 * copies the saved Show value into the application's operator code and into the OperatorFlag
 * preference.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Bundle;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.datastore.BizPreferences;

/**
 * 设置：显示当前版本。loadSettings 在启动时把保存的设置交给应用
 */
public class Setting extends BaseActivity {

	/**
	 * 保存的 "Show" 开关（闪屏与首页向服务端取得）交给应用，并存为业务员开关 OperatorFlag（更多页的“业务员空间”）
	 */
	public static void loadSettings(CustomApplication app) {
		BizPreferences prefs = new BizPreferences(app);
		// The value is read once and used for both targets, so app.setOperatorCode and
		// OperatorFlag always receive the same value from this call.
		String show = prefs.getString("Show");
		app.setOperatorCode(show);
		prefs.beginEdit();
		prefs.putString("OperatorFlag", show);
		prefs.commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		setTitleBarLeft(true, getIntent().getStringExtra("title"));
		((TextView) findViewById(R.id.setting_version)).setText(CustomApplication.versionTitle);
	}
}
