/*
 * Checks an existing account during phone binding. login rejects an empty account or password,
 * then sends a judgeUserExist request as task 0. On success, onDataLoaded forwards the returned
 * data object, as a JSON string, to ConfirmPersonalInfo.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.widget.InputView;

import org.json.JSONObject;

/**
 * 用户已存在
 */
public class MobileIsExists extends BaseActivity {

	private InputView accountInput;
	InputView passwordInput;
	TextView loginButton;
	boolean isVerified = false;

	@Override
	public void onDataLoaded(int taskId, ApiResult result) {
		super.onDataLoaded(taskId, result);
		if (!result.isSuccess()) {
			DialogUtils.showError(this, result.getError());
		} else {

			if (taskId == 0) {
				JSONObject o = result.getDataObject();
				Intent intent = new Intent(this, ConfirmPersonalInfo.class);
				// The whole data object is passed as a string under "json".
				intent.putExtra("json", o.toString());
				this.startActivity(intent);
			}
		}
	}

	public void login(View view) {
		// Both fields must be non-empty; if either is empty, an error is shown and no request is
		// sent.
		if (TextUtils.isEmpty(accountInput.getText())
				|| TextUtils.isEmpty(passwordInput.getText())) {
			DialogUtils.showError(this, "账号或密码不能为空");
			return;
		}
		String[][] parameters = { { "UserAcount", accountInput.getText() },
				{ "PassWord", passwordInput.getText() } };
		runTableRequest(0, "accident", "judgeUserExist", parameters);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mobile_is_exists);
		setTitleBarLeft(true, "手机号绑定");

		accountInput = (InputView) findViewById(R.id.account_input);
		passwordInput = (InputView) findViewById(R.id.password_input);
		loginButton = (TextView) findViewById(R.id.login_button);
		loginButton.setBackgroundResource(R.drawable.btn_shadow);
		passwordInput.setVerify(View.GONE);

		// The button goes through login, so the empty-field check also applies to taps.
		loginButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				login(v);
			}
		});
	}
}
