/*
 * Changes a login password in two server calls. nextStep checks the form and logs in with the user
 * name and old password as request 0. onDataLoaded then takes the CustomerID from that login and
 * sends the update as request 1. A failure at either step shows the server's error and ends the
 * chain, so no update is sent after a failed login. The old password arrives prefilled from the
 * originalPwd extra.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Bundle;
import android.view.View;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobile.widget.InputView;

/**
 * 修改登录密码：年金查询登录时密码过于简单，须先修改（原密码由 originalPwd 带入）
 */
public class PasswordUpdate extends BaseActivity {

	private InputView userNameInput, oldPwdInput, newPwdInput, confirmPwdInput;

	@Override
	public void onDataLoaded(int requestId, ApiResult result) {
		super.onDataLoaded(requestId, result);
		// Request ids are told apart only on success, so a failure of either request ends here.
		if (!result.isSuccess()) {
			DialogUtils.showError(this, result.getError());
		} else if (requestId == 0) {
			// 以用户名和原密码确认账户后，按客户号修改密码
			runTableRequest(1, "accident", "updateUserPwd", new String[][] { { "CustomerID", result.getDataObject().optString("CustomerID") },
					{ "OldPwd", oldPwdInput.getText() }, { "NewPwd", newPwdInput.getText() } });
		} else {
			DialogUtils.showFinishDialog(this, "密码修改成功，请使用新密码登录。");
		}
	}

	public void nextStep(View v) {
		if (!InputValidator.validate(this, new InputView[] { userNameInput, oldPwdInput, newPwdInput, confirmPwdInput })) {
			return;
		}
		// This runs only after every field has passed its validator, so a mismatch is reported
		// only on an otherwise complete form.
		if (!newPwdInput.getText().equals(confirmPwdInput.getText())) {
			DialogUtils.showError(this, "请您确保两次输入的密码一致");
			return;
		}
		runTableRequest(0, "accident", "accLogin", new String[][] { { "UserName", userNameInput.getText() }, { "Password", oldPwdInput.getText() } });
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.password_update);
		setTitleBarLeft(true, "修改登录密码");
		userNameInput = (InputView) findViewById(R.id.user_name);
		oldPwdInput = (InputView) findViewById(R.id.old_password);
		newPwdInput = (InputView) findViewById(R.id.new_password);
		confirmPwdInput = (InputView) findViewById(R.id.confirm_password);
		// Only the three password fields are given verify 8 here; the user name field gets no
		// verify setting in this method.
		oldPwdInput.setVerify(8);
		newPwdInput.setVerify(8);
		confirmPwdInput.setVerify(8);
		oldPwdInput.setText(getIntent().getStringExtra("originalPwd"));
	}
}
