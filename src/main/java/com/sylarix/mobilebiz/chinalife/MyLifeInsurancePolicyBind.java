/*
 * Binds a life policy to the current customer by policy number alone. onCreate reads the customer
 * info from the application, and nextStep validates the single number field before sending a
 * lifePolicyBind request with the customer id. onDataLoaded shows the server's resultDesc in a
 * confirm dialog, or the error text on failure.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Bundle;
import android.view.View;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobile.widget.InputView;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class MyLifeInsurancePolicyBind extends BaseActivity {

	private InputView policyNoInput; // 寿险号
	CustomerInfo userInfo;

	// 重写父方法，添加自己需要的内容
	public void onDataLoaded(int requestId, ApiResult result) {
		super.onDataLoaded(requestId, result);
		if (result.isSuccess()) {
			// A missing resultDesc throws JSONException, which is only logged, so the user sees no
			// dialog.
			JSONObject json = result.getDataObject();
			try {
				DialogUtils.showConfirm(this, json.getString("resultDesc"),
						new LifeBindCloseClickListener(MyLifeInsurancePolicyBind.this));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			DialogUtils.showError(this, result.getError());
		}
	}

	// 判空操作
	public void nextStep(View v) {
		// Nothing is sent unless the policy number field passes validation.
		if (InputValidator.validate(this, new InputView[] { policyNoInput })) {
			runTableRequest(0, "insurecar",
					"lifePolicyBind",
					new String[][] {
							{ "CustomerID", userInfo.getCustomerId() },
							{ "PolicyNo", policyNoInput.getText() }});
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_policylifebind_my);
		setTitleBarLeft(true, "寿险保单绑定");
		com.calnenix.mobile.analytics.i.n();
		policyNoInput = (InputView) findViewById(R.id.input_odd_numbers);
		// nextStep reads the customer id from this field, so it must be set here before the user
		// can submit.
		userInfo = ((CustomApplication) getApplication()).getPolicyInfo();
	}

}
