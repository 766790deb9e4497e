/*
 * Sets the password for a new account registered by phone number, with an optional referrer code,
 * and then handles the login that follows. onCreate reads the phone number and wires the
 * sales-type radio buttons and the toggle that shows the referrer section. It also preselects a
 * radio based on the logged-in clerk's user type. regiest validates the inputs and sends
 * registerUser as task 0. onDataLoaded shows the outcome of that request, and for task 1 it either
 * asks for a real name or saves the login state and opens the launcher tab host.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ToggleButton;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.widget.InputView;
import com.sylarix.mobilebiz.chinalife.bean.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

//信息安全密码设置
public class AccidentRegiest1 extends BaseActivity {
	String mobileNumber;
	
	private UserInfo userInfo;
	/**
	 * Sent as SalesManType only while the referrer section is visible. This class reads it but
	 * never assigns it itself.
	 */
	String salesManType;
	private RadioButton salesTypeRadio02;
	private RadioButton salesTypeRadio03;
	private RadioButton salesTypeRadio00;
	InputView passwordInput;
	private InputView confirmPasswordInput;
	private ToggleButton referralToggle;
	InputView referralInput;
	LinearLayout referralLayout;
	/**
	 * Taken from the task 0 reply and reused when task 1 saves the login state.
	 */
	String userName;
	String realName;

	@Override
	public void onDataLoaded(int taskId, ApiResult result) {
		super.onDataLoaded(taskId, result);
		if (result.isSuccess()) {
			if (taskId == 0) {
				try {
				// getJSONObject throws when Result is missing. The catch then only prints the
				// stack trace, and the user sees no dialog.
				JSONObject json = result.getDataObject().getJSONObject(
						"Result");
				userName=json.optString("UserName");
				if("注册成功".equals(json.optString("ResultDesc"))){
					// When IsSetReferralCodeSuccess is "N", the confirm dialog uses
					// ResultDialogClickListener with the reply instead of the plain login
					// listener.
					if("N".equals(json.optString("IsSetReferralCodeSuccess"))) {
						DialogUtils.showConfirm(this, "推荐人设置失败，请登录个人空间后进行设置", new ResultDialogClickListener(this, json));
					} else {
						DialogUtils.showConfirm(this, json.optString("ResultDesc"),
								new LoginClickListener(this));
					}
				} else {
					DialogUtils.showError(this, json.optString("ResultDesc"));
				}
				
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if (taskId == 1) {
				JSONObject json = result.getDataObject();
				// Flag "YB" opens a custom dialog that asks for the user's real name instead of
				// finishing the login.
				if ("YB".equals(result.getFlag())) {
					LayoutInflater factory = LayoutInflater.from(this);
					View dialogView = factory.inflate(
							R.layout.ak_weichat_dialog, null);
					EditText ed=(EditText)dialogView.findViewById(R.id.registerww_iv_password);
					ed.requestFocus();
					DialogUtils.showCustomDialog(this,
							"用户真实姓名", dialogView, new RealNameDialogListener(this,ed), new BlankDialogListener(this));
					
				} else {
					// Stores the whole reply as a string, together with the user name from task 0
					// and the password still in the input.
					AccidentLogin.saveLoginState((CustomApplication) getApplication(),
							result.getDataObject().toString(), userName, passwordInput.getText());
					Intent intent = new Intent(this,
							LauncherTabHostActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("index", 2);
					intent.putExtra("flag2", "launcher2");
					intent.putExtra("name", json.optString("NameEncode"));
					intent.putExtra("isOpenAction", json.optString("IsOpenFunction"));
					startActivity(intent);
				}
			}
		} else {
			// Only this exact error text gets a yes/no dialog; every other failure is shown as a
			// plain error.
			if("推荐人信息有误，是否继续".equals(result.getError())){
				DialogUtils.showTwoButtonDialog(this, result.getError(), "是", "否",
						new RegisterClickListener(this),new BlankRegisterClickListener(this));
			} else {
			DialogUtils.showError(this, result.getError());
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.accident_register2_activity);
		setTitleBarLeft(true, "设置密码");
		mobileNumber = getIntent().getStringExtra("mobilemun");
		passwordInput = (InputView) findViewById(R.id.registerww_iv_password);
		confirmPasswordInput = (InputView) findViewById(R.id.registerww_iv_confirm_password);
		passwordInput.setVerify(8);
		confirmPasswordInput.setVerify(8);

		userInfo = ((CustomApplication) getApplication()).getClerkInfo();
		referralToggle = (ToggleButton) findViewById(R.id.register_ak_Referral_tb);
		
		referralLayout = (LinearLayout) this
				.findViewById(R.id.register_ak_growth_Referral_code_leyout);
		referralToggle
				.setOnCheckedChangeListener(new CheckedVisibilityListener(this));
		referralInput = (InputView) findViewById(R.id.register_ak_tfield_Referral_Code);
		salesTypeRadio02 = (RadioButton) findViewById(R.id.register_ak_growth_tabbtn_02);
		salesTypeRadio03 = (RadioButton) findViewById(R.id.register_ak_growth_tabbtn_03);
		salesTypeRadio00 = (RadioButton) findViewById(R.id.register_ak_growth_tabbtn_00);

		salesTypeRadio02.setOnClickListener(new SelectIdType02Listener(this));
		salesTypeRadio03.setOnClickListener(new SelectIdType03Listener(this));
		salesTypeRadio00.setOnClickListener(new SelectIdType00Listener(this));

		// performClick runs each radio's click listener as if it had been tapped. A logged-in
		// clerk whose user type is not 02, 03 or 00 gets no preselected radio. Without the "Y"
		// flag, radio 02 is chosen.
		if ("Y".equals(((CustomApplication) getApplication()).getLoginFlag())) {
			if ("02".equals(userInfo.getUserType())) {
				salesTypeRadio02.performClick();
			} else if ("03".equals(userInfo.getUserType())) {
				salesTypeRadio03.performClick();
			} else if ("00".equals(userInfo.getUserType())) {
				salesTypeRadio00.performClick();
			}
			referralInput.setText(userInfo.getReferralCode());
		} else {
			salesTypeRadio02.performClick();
		}

	}

	public void regiest(View v) {
		if ("".equals(passwordInput.getText())) {
			DialogUtils.showError(this, "密码不能为空");
			return;
		}
		if ("".equals(confirmPasswordInput.getText())) {
			DialogUtils.showError(this, "确认密码不能为空");
			return;
		}
		if (!passwordInput.getText().equals(confirmPasswordInput.getText())) {
			DialogUtils.showError(this, "请您确保两次输入的密码一致");
			return;
		}
		// The checks run in order and stop at the first failure. The referrer field is required
		// only while its section is visible.
		if (referralLayout.getVisibility() == View.VISIBLE) {
			if ("".equals(referralInput.getText())) {
				DialogUtils.showError(this, "请输入推荐人代码或手机号");
				return;
			}
		}

		runTableRequest(
				0,
				"accidentNew",
				"registerUser",
				new String[][] {
						{ "PhoneNum", mobileNumber },
						{ "Password", passwordInput.getText() },
						{
								"ReferralCode",
								referralLayout.getVisibility() == View.VISIBLE ? referralInput
										.getText() : ""},
						{
								"SalesManType",
								referralLayout.getVisibility() == View.VISIBLE ? salesManType
										: "" } });
	}

}
