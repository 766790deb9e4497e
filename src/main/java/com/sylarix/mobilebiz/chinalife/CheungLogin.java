/*
 * Logs a user in with an account name and a password. login validates both fields and sends them
 * as request 0. On success, onResponse builds a CustomerInfo from the returned data object plus
 * the typed credentials, stores it on the application, returns RESULT_OK to the caller and
 * finishes. On failure it shows the server message.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobile.widget.InputView;
import com.sylarix.mobilebiz.chinalife.bean.Cheung;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class CheungLogin extends BaseActivity {

	private InputView accountInput, passwordInput;
	private TextView forgotPasswordView;

	private Cheung cheung;

	@Override
	public void onResponse(int requestCode, ApiResult result) {
		super.onResponse(requestCode, result);
		if (!result.isSuccess()) {
			DialogUtils.showError(this, result.getMessage());
		} else {
			try {
				// The cast requires the application object to be a CustomApplication.
				CustomApplication app = (CustomApplication) getApplication();
				JSONObject jo = result.getDataObject();
				// The credentials are read from the fields again when the response arrives, so
				// they reflect what the inputs hold at that moment.
				CustomerInfo ci = CustomerInfo.fromJson(jo, accountInput.getText(),
						passwordInput.getText());
				app.setPolicyInfo(ci);
				setResult(RESULT_OK);
				finish();

			} catch (JSONException e) {
			}
		}
	}

	 public void login(View sender) {
		 if (InputValidator.validate(this, new InputView[] { accountInput, passwordInput })) {
		 sendRequest(0, "accident", "accLogin", new String[][] { { "UserName",
		 accountInput.getText() }, { "Password", passwordInput.getText() } });
		 }
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xninsure_activity_cheung_login);
		setupTitle(true, "登录");

		cheung = (Cheung) getIntent().getParcelableExtra("Cheung");

		accountInput = (InputView) findViewById(R.id.account);
		passwordInput = (InputView) findViewById(R.id.password);
		passwordInput.setVerify(8);

		forgotPasswordView = (TextView) findViewById(R.id.forgotPassword);
		// The forgot-password listener is given this activity.
		forgotPasswordView.setOnClickListener(new CheungLoginForgotPwdListener(this));
	}

}
