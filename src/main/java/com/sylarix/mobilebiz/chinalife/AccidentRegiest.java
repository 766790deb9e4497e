/*
 * Registers a new accident-insurance user. onCreate binds the form fields, pre-fills the referral
 * type and code from the stored clerk info when the login flag is "Y", and shows a verification
 * code that is refreshed on tap. nextStep checks the inputs, the matching passwords and the typed
 * code, then, if the agreement box is ticked, sends a "geRegisterUser" request under "accident"
 * with request id 0. onResponse reports the result and finishes with RESULT_OK after a successful
 * registration. On the referral warning it can clear the referral and call nextStep again.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtil;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobile.util.VerifyCodeGenerator;
import com.sylarix.mobile.widget.InputView;
import com.sylarix.mobilebiz.chinalife.bean.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意外险用户注册
 */
public class AccidentRegiest extends BaseActivity {
	/**
	 * Clerk info from the application, read only to pre-fill the referral fields.
	 */
	private UserInfo currentUser;
	// 用户账号
	InputView accountInput;
	// 手机号码
	InputView mobileInput;
	// 邮箱
	InputView emailInput;
	// 登录密码
	InputView passwordInput;
	// 推荐人类型
	InputView referralTypeInput;
	// 推荐人代码
	InputView referralCodeInput;
	// 推荐人类型选项
	String[][] referralTypeOptions = { { "02", "寿险" }, { "03", "财险" },
			{ "00", "一般" } };
	// 登录密码确认
	private InputView confirmPasswordInput;
	// 确认复选框
	CheckBox agreeCheckBox;
	// 验证码输入框
	private EditText verifyCodeEdit;
	// 验证码
	String verifyCode;
	// 验证码控件
	TextView verifyCodeView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a0005);
		setTitleBarLeft(true, "用户注册");
		currentUser = ((CustomApplication) getApplication()).getClerkInfo();

		accountInput = (InputView) findViewById(R.id.accountInput);
		mobileInput = (InputView) findViewById(R.id.mobileInput);
		emailInput = (InputView) findViewById(R.id.emailInput);
		passwordInput = (InputView) findViewById(R.id.passwordInput);
		referralTypeInput = (InputView) findViewById(R.id.referralTypeInput);
		referralTypeInput.getSelectView().setSelectOptions(referralTypeOptions);
		referralCodeInput = (InputView) findViewById(R.id.referralCodeInput);
		referralCodeInput.getEditText().setHint("推荐人代码/手机号");
		// The pre-fill happens only for the "Y" login flag. Otherwise no key is selected, so the
		// selected key stays null unless the user picks one.
		if ("Y".equals(((CustomApplication) getApplication())
				.getLoginFlag())) {
			referralTypeInput.getSelectView()
					.setSelectedKey(currentUser.getUserType());
			referralCodeInput.setText(currentUser.getReferralCode());
		}

		confirmPasswordInput = (InputView) findViewById(R.id.confirmPasswordInput);
		agreeCheckBox = (CheckBox) findViewById(R.id.agreeCheckBox);

		passwordInput.setVerify(8);
		confirmPasswordInput.setVerify(8);

		// 生成验证码
		final VerifyCodeGenerator codeGenerator = VerifyCodeGenerator
				.getInstance();
		verifyCodeView = (TextView) findViewById(R.id.verifyCodeView);
		// Each tap draws a new bitmap and then reads getCode, so verifyCode always matches the
		// image currently shown. Reading the code before createBitmap would compare input against
		// the previous code.
		verifyCodeView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Bitmap bitmap = codeGenerator.createBitmap();
				verifyCodeView.startAnimation(AnimationUtils.loadAnimation(
						AccidentRegiest.this, R.anim.spin));
				verifyCodeView.setBackgroundDrawable(new BitmapDrawable(bitmap));
				verifyCode = codeGenerator.getCode();
			}
		});
		verifyCodeEdit = (EditText) findViewById(R.id.verifyCodeEdit);
		// The first code is shown as plain text rather than a bitmap, since no image has been
		// generated yet.
		verifyCode = codeGenerator.getCode();
		verifyCodeView.setText(verifyCode);

		// This listener only greys the button when the box is unticked and does nothing when it is
		// ticked. nextStep checks isChecked on its own before sending.
		agreeCheckBox.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!agreeCheckBox.isChecked()) {
					findViewById(R.id.nextButton).setBackgroundResource(
							R.drawable.btn_bg_gray);
				}
			}
		});
	}

	public void nextStep(View v) {
		if (!InputValidator.checkInputs(AccidentRegiest.this, new InputView[] {
				accountInput, mobileInput, emailInput, passwordInput,
				confirmPasswordInput })) {
			return;
		}
		if (!passwordInput.getText().equals(confirmPasswordInput.getText())) {
			DialogUtil.showMessage(this, "两次输入的密码不一样，请重新输入");
			return;
		}
		// A null or empty stored code rejects every input, even an empty field.
		if (verifyCode == null || "".equals(verifyCode)
				|| !verifyCode.equals(verifyCodeEdit.getText().toString())) {
			DialogUtil.showMessage(this, "请正确输入验证码！");
			return;
		}
		// Once the code has matched, it is replaced and the field is cleared before the agreement
		// and referral checks. Any later rejection therefore needs the new code to be entered.
		verifyCodeView.performClick();
		verifyCodeEdit.setText("");

		if (agreeCheckBox.isChecked()) {
			// A referral code without a type is rejected. A type with no code is allowed, and the
			// options are re-applied below before the key is read.
			if (referralTypeInput.getSelectView().getSelectedKey() == null && !"".equals(referralCodeInput.getText())) {
				DialogUtil.showMessage(this, "请输入推荐人类型！");
				return;
			}
			if (referralTypeInput.getSelectView().getSelectedKey() != null && "".equals(referralCodeInput.getText())) {
				referralTypeInput.getSelectView().setSelectOptions(referralTypeOptions);
			}
			// A null selected key is sent as "", so every parameter carries a string value.
			String[][] params = new String[][] {
					{ "UserAccount", accountInput.getText() },
					{ "PWD", passwordInput.getText() },
					{ "Email", emailInput.getText() },
					{ "MobilePhone", mobileInput.getText() },
					{ "ReferralCode", referralCodeInput.getText() },
					{ "SalemanLoginType", referralTypeInput.getSelectView().getSelectedKey()==null?"":referralTypeInput.getSelectView().getSelectedKey() } };
			sendRequest(0, "accident",  "geRegisterUser", params);
		} else {
			DialogUtil.showMessage(this, "请确认您同意以上声明！");
		}
	}

	@Override
	public void onResponse(int requestId, ApiResult response) {
		super.onResponse(requestId, response);
		if (response.isSuccess()) {
			try {
				// "Result" is nested in the data object, while "IsSetReferralCodeSuccess" is read
				// from the top level. A JSONException is only logged, and the user sees no dialog.
				final JSONObject result = response.getDataObject()
						.getJSONObject("Result");
				JSONObject jsonData = response.getDataObject();
				if ("注册成功".equals(result.optString("ResultDesc"))) {
					// Registration succeeded, but an "N" means the referral was not stored. The
					// activity still finishes with RESULT_OK after the dialog.
					if ("N".equals(jsonData.optString("IsSetReferralCodeSuccess"))) {
						DialogUtil.showMessageWithAction(AccidentRegiest.this, "推荐人设置失败，请登录个人空间后进行设置",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialogInterface,
											int which) {
										setResult(RESULT_OK);
										finish();
									}
								});
					} else {
						DialogUtil.showMessageWithAction(AccidentRegiest.this, result.optString("ResultDesc"),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialogInterface,
											int which) {
										setResult(RESULT_OK);
										finish();
									}
								});
					}
				} else {
					DialogUtil.showMessage(AccidentRegiest.this,
							result.optString("ResultDesc"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			// The server message must match this text exactly. Any other failure only shows the
			// message.
			if ("推荐人信息有误，是否继续".equals(response.getMessage())) {
				DialogUtil.showConfirm(this, response.getMessage(),"是","否",new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Once the user agrees to continue despite the referral warning, the type
						// select view and the referral code are reset, the current code is filled
						// in, and the whole submission runs again from the input checks.
						referralTypeInput.getSelectView().setSelectOptions(null);
						referralCodeInput.setText("");
						// nextStep replaced the code at its earlier refresh, so the field is
						// refilled with the new value for the retry to pass the code check.
						verifyCodeEdit.setText(verifyCode);
						nextStep(null);
					}
				},new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
			}else{
				DialogUtil.showMessage(this, response.getMessage());
			}
		}
	}
}
