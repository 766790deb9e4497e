/*
 * Verifies a premium auto-debit change with either an SMS code or a six-digit service password.
 * onCreate reads the policy number, maintenance type and index extras, builds the views, binds
 * listeners, and then calls showSmsMode. That method hides the SMS layout and shows the password
 * layout. validateCode chooses which input to check based on whether the SMS layout is visible.
 * The phone field first gets the user's mobile, and onCreate then replaces it with a masked saved
 * phone or a policy-derived number. dismissOverlay and runOnMainThread manage a window-manager
 * overlay that is added by AddPopupWindowTask.
 */
package com.daldetro.ebz.ui.policy.change;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.keyboard.SoftKeyboard;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.CountdownButton;
import com.daldetro.ebz.common.util.MaskUtils;
import com.daldetro.ebz.common.util.PhoneValidator;
import com.daldetro.ebz.common.util.PolicyTextUtils;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.List;

public class PolicyBaoFeiDianjiaoCodeActivity extends SuperActivity {
	SoftKeyboard dialog;
	private EditText phoneEdit;
	EditText smsCodeEdit;
	EditText passwordEdit;
	private Button sendCodeButton;
	TextView smsTabView;
	TextView passwordTabView;
	LinearLayout smsLayout;
	LinearLayout passwordLayout;
	View verifyOverlay;
	WindowManager windowManager;
	/**
	 * Wraps the send-code button for its countdown.
	 */
	CountdownButton countdownHelper;
	private String phoneNumber = "";
	String policyNo; // 合同号
	String smsCode; // 验证码
	WindowManager.LayoutParams overlayParams;
	String savedPhone;
	String passwordText = "";
	private String policyName;
	String policyTypeText;
	String mafpType;
	private int policyIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.baofei_dianjiao_change_verify_code_layout);
		super.onCreate(savedInstanceState);

		this.policyNo = getIntent().getStringExtra("polNo");
		this.mafpType = getIntent().getStringExtra("txtMtnMafpType");
		this.policyIndex = getIntent().getIntExtra("index", -1);
		initViews();
		bindListeners();
		showSmsMode();

		List<PolicyContract> polList = SessionData.getPrimaryPolicies();

		if (polList == null) {
			// With no policies, only a toast is shown. policyName and savedPhone stay unset and
			// the phone field keeps its initial value.
			ToastUtils.show(this, R.string.noPolicyInfo, ResultType.WRONG);
		}

		else {
			this.policyName = polList.get(policyIndex).getCustType();
			this.policyTypeText = polList.get(policyIndex).getBranchNo();
			// A saved phone is shown masked, keeping the first 3 and last 4 digits; otherwise the
			// number is filled from the policy and kept for the code request.
			this.savedPhone = AppContext.getUserInfo().getCustMobile();
			if (TextUtils.isEmpty(savedPhone))
				savedPhone = PolicyTextUtils.fillPolicyTextView(policyName, phoneEdit, policyIndex);
			else {
				phoneEdit.setText(MaskUtils.maskFirst3Last4(savedPhone));
			}
		}
	}

	/**
	 * Called last in onCreate, so the screen starts with the password layout visible and any SMS
	 * code cleared.
	 */
	private void showSmsMode() {
		smsTabView.setBackgroundResource(R.drawable.ebz_pub_btn_main_0);
		passwordTabView.setBackgroundResource(R.drawable.ebz_pub_btn_main_1);
		smsLayout.setVisibility(View.GONE);
		passwordLayout.setVisibility(View.VISIBLE);
		smsCodeEdit.setText("");
		smsCode = "";
	}

	private void initViews() {
		smsTabView = (TextView) findViewById(R.id.baofei_dianjiao_verify_dongtaiduanxin);
		passwordTabView = (TextView) findViewById(R.id.baofei_dianjiao_verify_yingyongloudanxin);
		smsCodeEdit = (EditText) findViewById(R.id.baofei_dianjiao_verify_edtCode);
		phoneEdit = (EditText) findViewById(R.id.baofei_dianjiao_verify_edtPhone);
		passwordEdit = (EditText) findViewById(R.id.baofei_dianjiao_verify_edtPassword);
		smsLayout = (LinearLayout) findViewById(R.id.baofeiDijiao_verify_linMessageCode);
		passwordLayout = (LinearLayout) findViewById(R.id.baofeiDijiao_verify_linFuwuCode);
		// onCreate may overwrite this value once the policy is found.
		phoneEdit.setText(AppContext.getUserInfo().getMobile());
		sendCodeButton = (Button) findViewById(R.id.baofei_dianjiao_verify_btnCode);
		countdownHelper = new CountdownButton(sendCodeButton);
	}

	private void bindListeners() {
		smsTabView.setOnClickListener(new SmsTabClickListener(this));
		passwordTabView.setOnClickListener(new PasswordTabClickListener(this));
		sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
		findViewById(R.id.baofei_dianjiao_verify_btnSubmit)
				.setOnClickListener(new ChangeAdvanceClickListener(this));
		this.passwordEdit.setOnTouchListener(new ShowPopupTouchListener(this));
	}

	/**
	 * Stores the field text in phoneNumber and rejects only an empty value. The format is not
	 * checked here.
	 */
	final boolean validatePhone() {
		this.phoneNumber = this.phoneEdit.getText().toString();

		if (TextUtils.isEmpty(this.phoneNumber)) {
			ToastUtils.show(this, "请输入手机号码", ResultType.WRONG);
			return false;
		}

		return true;
	}

	/**
	 * The password must be exactly six digits. For example, "12345a" and "12345" fail, while
	 * "123456" passes.
	 */
	final boolean validateCode() {
		boolean isValid = false;
		if (this.smsLayout.getVisibility() == View.VISIBLE) {
			this.smsCode = this.smsCodeEdit.getText().toString();

			if (TextUtils.isEmpty(this.smsCode)) {
				ToastUtils.show(this, "请输入动态短信", ResultType.WRONG);
				return isValid;
			}
		} else {
			this.passwordText = this.passwordEdit.getText().toString();

			if (TextUtils.isEmpty(this.passwordText)) {
				ToastUtils.show(this, "请输入服务密码", ResultType.WRONG);
				return isValid;
			}
			if ((this.passwordText.length() != 6)
					|| (!(PhoneValidator.isAllDigits(this.passwordText)))) {
				ToastUtils.show(this, "服务密码应为6位数字组成", ResultType.WRONG);
				return isValid;
			}
		}

		isValid = true;
		return isValid;
	}

	/**
	 * The null check makes a second call do nothing. Clearing windowManager and overlayParams
	 * means the next overlay must set them again.
	 */
	final void dismissOverlay() {
		if (this.verifyOverlay != null) {
			this.windowManager.removeView(this.verifyOverlay);
			this.verifyOverlay = null;
			this.windowManager = null;
			this.overlayParams = null;
		}
	}

	/**
	 * Posts AddPopupWindowTask to the UI thread, so it can be called from a background thread.
	 */
	final void runOnMainThread() {
		runOnUiThread(new AddPopupWindowTask(this));
	}
}
