/*
 * Links a personal account to a real name. nextStep logs in again with the user name, password and
 * real name, plus isRelation Y. On success, onDataLoaded records the login in BizPreferences,
 * refreshes the loaded user info, keeps the name in AnnuityState and replaces this page with
 * AnnuityPStep1_1. Only request 0 is ever sent, so any successful result is treated as that login.
 * A failed one shows the error and leaves the form as it was.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.datastore.BizPreferences;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobile.widget.InputView;

/**
 * 个人用户实名关联：登录返回 YB（账户未关联真实姓名）时，以账户、密码和真实姓名（由 customerName 带入）重新登录并关联，
 * 成功后进入个人计划证明号列表
 */
public class PersonalCertAssociation2 extends BaseActivity {

	private InputView userNameInput, passwordInput, nameInput;

	@Override
	public void onDataLoaded(int requestId, ApiResult result) {
		super.onDataLoaded(requestId, result);
		if (!result.isSuccess()) {
			DialogUtils.showError(this, result.getError());
			return;
		}
		CustomApplication application = (CustomApplication) getApplication();
		BizPreferences dataStore = new BizPreferences(application);
		// The edits are grouped between beginEdit and commit, and they are committed before
		// AnnuityEStep1.loadUserInfo is called, so anything that method reads from this store
		// already includes the new login.
		dataStore.beginEdit();
		dataStore.putString("UIsLoginFlag", "Y");
		dataStore.putString("UUserInfo", result.getDataObject().toString());
		dataStore.putString("UohterUserName", userNameInput.getText());
		dataStore.putString("Upassword", passwordInput.getText());
		dataStore.commit();
		AnnuityEStep1.loadUserInfo(application);
		// This is the name as submitted from the field, which may differ from the customerName
		// extra it was prefilled with.
		AnnuityState.customerName = nameInput.getText();
		startActivity(new Intent(this, AnnuityPStep1_1.class));
		// finish removes this page, so Back from the certificate list does not return to the
		// association form.
		finish();
	}

	public void nextStep(View v) {
		if (InputValidator.validate(this, new InputView[] { userNameInput, passwordInput, nameInput })) {
			runTableRequest(0, "accident", "accLogin", new String[][] { { "UserName", userNameInput.getText() },
					{ "Password", passwordInput.getText() }, { "RealName", nameInput.getText() }, { "isRelation", "Y" } });
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_cert_association2);
		setTitleBarLeft(true, "实名关联");
		userNameInput = (InputView) findViewById(R.id.user_name);
		passwordInput = (InputView) findViewById(R.id.password);
		nameInput = (InputView) findViewById(R.id.real_name);
		passwordInput.setVerify(8);
		nameInput.setText(getIntent().getStringExtra("customerName"));
	}
}
