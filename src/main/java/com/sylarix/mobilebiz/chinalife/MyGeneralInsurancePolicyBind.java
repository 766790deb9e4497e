/*
 * Binds a property policy to the current customer. onCreate reads the customer info from the
 * application, fills the certificate-type selector with the fixed options, and presets the
 * customer's stored type and id number. nextStep validates the four inputs and sends a
 * propertyPolicyBind request. onDataLoaded then shows the server's resultDesc in a confirm dialog,
 * or the error text on failure.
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

/**
 *
 * 财险保单绑定
 *
 */

public class MyGeneralInsurancePolicyBind extends BaseActivity {

	private InputView holderInput; // 姓名
	private InputView policyNoInput; // 保单号码
	private InputView identifyTypeInput; // 证件类型
	InputView identifyNoInput; // 证件信息
	CustomerInfo userInfo;

	// 证件类型选项
	private String[][] identifyTypeOptions = {
			{ "01", "居民身份证 " },
			{ "02", "居民户口薄" },
			{ "03", "驾驶证" },
			{ "04", "军官证" },
			{ "05", "士兵证" },
			{ "06", "军官离退休证" },
			{ "07", "中国因公护照" },
			{ "08", "中国因私护照" },
			{ "09", "签证" },
			{ "10", "港澳通行证" },
			{ "11", "外国护照" },
			{ "12", "旅行证" },
			{ "13", "回乡证" },
			{ "14", "在华居住证" },
			{ "15", "其他个人证件" },
			{ "16", "台胞证" },
			{ "17", "香港身份证" },
			{ "30", "工商登记证" },
			{ "31", "税务登记证" },
			{ "32", "营业执照" },
			{ "33", "其他团体证件" },
			{ "99", "其他" },
	};

	// 绑定状况消息返回
	@Override
	public void onDataLoaded(int requestId, ApiResult result) {
		super.onDataLoaded(requestId, result);
		// A successful response must contain resultDesc; if it is missing, the JSONException is
		// only logged and no dialog appears.
		if (result.isSuccess()) {
			try {
				JSONObject json = result.getDataObject();
				DialogUtils.showConfirm(this, json.getString("resultDesc"),
						new BindCloseClickListener(this));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			DialogUtils.showError(this, result.getError());
		}
	}

	// 判空操作等等
	public void nextStep(View v) {
		// All four inputs must pass validation, but the holder name is only checked; the request
		// sends UserName from the stored customer info instead.
		if (InputValidator.validate(this, new InputView[] { holderInput,
				policyNoInput, identifyTypeInput, identifyNoInput })) {
			// onDataLoaded ignores requestId, so any response that reaches it is handled as the
			// bind result.
			runTableRequest(0, "insurecar",
					"propertyPolicyBind", new String[][] {
							{ "CustomerID", userInfo.getCustomerId() },
							{ "UserName", userInfo.getUserName() },
							{ "PolicyNo", policyNoInput.getText() },
							{ "IdentifyType",
									identifyTypeInput.getSelectView()
											.getSelectedKey() },
							{ "IdentifyNo", identifyNoInput.getText() } });
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		com.calnenix.mobile.analytics.n.a(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_policy_bind); // 获取该界面的样式
		setTitleBarLeft(true, "财险保单绑定");

		com.calnenix.mobile.analytics.i.k();

		holderInput = (InputView) findViewById(R.id.policy_bind_holder);
		policyNoInput = (InputView) findViewById(R.id.input_odd_numbers);
		identifyTypeInput = (InputView) findViewById(R.id.policy_bind_identifytype);
		identifyNoInput = (InputView) findViewById(R.id.policy_bind_identifyNo);

		// Must be read before the selector and the id field are filled from it.
		userInfo = ((CustomApplication) getApplication()).getPolicyInfo();
		identifyTypeInput.getSelectView().setSelectOptions(identifyTypeOptions);
		identifyTypeInput.getSelectView().setSelectedKey(
				userInfo.getCertificateType());
		identifyTypeInput.getSelectView().setOnSelectedListener(
				new BindVerifyListener(MyGeneralInsurancePolicyBind.this));

		// Presets the id number from the stored info, so the user usually only enters the holder
		// name and policy number.
		identifyNoInput.setText(userInfo.getIdNo());
	}

}
