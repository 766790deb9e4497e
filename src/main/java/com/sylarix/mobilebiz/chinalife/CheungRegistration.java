/*
 * Registers a user in two chained requests. register validates the four fields and sends request
 * 0. When that reply's flag is "Y", onResponse stores a CustomerInfo holding the returned
 * CustomerID on the application and sends request 1 with the email, the mobile number and that ID.
 * Only a "Y" reply to request 1 returns RESULT_OK and finishes. Other replies, and any exception,
 * leave the screen as it is without a message.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Bundle;
import android.view.View;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobile.widget.InputView;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;

import org.json.JSONObject;

public class CheungRegistration extends BaseActivity {

	private InputView accountInput, passwordInput, emailInput, mobileInput;

	@Override
	public void onResponse(int requestCode, ApiResult result) {
		super.onResponse(requestCode, result);
		try {
			// Request code tells the registration reply (0) from the activation reply (1).
			if ("Y".equals(result.getFlag()) && requestCode == 0) {
				JSONObject jo = result.getDataObject();

				CustomApplication app = (CustomApplication) getApplication();
				CustomerInfo ci = new CustomerInfo();
				// getString throws if CustomerID is absent; the exception is caught below, so
				// request 1 is never sent.
				String customerId = jo.getString("CustomerID");
				ci.setCustomerId(customerId);
				// Stored before request 1 goes out, so the application holds the new ID even if
				// activation does not succeed.
				app.setPolicyInfo(ci);
				sendRequest(1, "xninsure", "RegisterActiveUser", new String[][] {{"Email", emailInput.getText()}, {"Email", emailInput.getText()}, {"Mobile", mobileInput.getText()}, {"CustomerID", customerId}});
			}
			else if ("Y".equals(result.getFlag()) && requestCode == 1) {
				setResult(RESULT_OK);
				finish();
			}
		} catch (Exception e) {
		}
	}

	public void register(View sender) {
		if (InputValidator.validate(this, new InputView[] { accountInput, passwordInput,
				emailInput, mobileInput })) {
			sendRequest(0, "xninsure", "Register",
					new String[][] { { "UserName", accountInput.getText() },
							{ "Password", passwordInput.getText() }, { "Email", emailInput.getText() }, { "Mobile",
									mobileInput.getText() } });
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xninsure_activity_cheung_register);
		setupTitle(true, "注册");

		accountInput = (InputView) findViewById(R.id.account);
		passwordInput = (InputView) findViewById(R.id.password);
		emailInput = (InputView) findViewById(R.id.email);
		mobileInput = (InputView) findViewById(R.id.mobile);
		passwordInput.setVerify(8);
	}

}
