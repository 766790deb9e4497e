/*
 * Final check step of a contact-information change: it receives the new address, phone and email
 * values through the intent, shows a masked mobile number, and lets the user confirm with either
 * an SMS code or a service password. Result callbacks drive the flow: onSaveResult handles a
 * code-send reply and runs the resend countdown, onVerifyCodeResult starts SubmitCustInfoStep1Task
 * with every collected field, and onUpdateContactResult reports policies that failed or closes the
 * whole change flow on full success. Which input is read depends on which of the two layouts is
 * visible.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.asynctask.SubmitCustInfoStep1Task;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.ActivityNavigator;
import com.daldetro.ebz.common.util.CountdownButton;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.common.util.MaskUtils;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.ui.policy.change.PolicyChangeActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MianPolicyMtnHldCustInfoCodeActivity extends SuperActivity {

	/**
	 * Wraps codeButton; onSaveResult starts its countdown and stops it again when sending fails.
	 */
	private CountdownButton buttonTimer;
	private Button codeButton;
	private int infoIndex; // 参数
	private EditText mobileInput;
	private EditText codeInput;
	private EditText passwordInput;
	/**
	 * Key under which the time of a successful code send is stored in AppContext.
	 */
	private String sendTimeKey;
	private String mobile;

	TextView mobileCodeTab;
	TextView passwordTab;
	LinearLayout mobileCodeLayout;
	LinearLayout passwordLayout;

	/**
	 * Despite its name, this hides the SMS-code layout and shows the password layout, and clears
	 * smsCode so an earlier code is not submitted with a password.
	 */
	private void switchToMobileCodeMode() {
		mobileCodeTab.setBackgroundResource(R.drawable.bg_login_tab_left);
		passwordTab.setBackgroundResource(R.drawable.bg_login_tab_right);
		mobileCodeLayout.setVisibility(View.GONE);
		passwordLayout.setVisibility(View.VISIBLE);
		smsCode = "";
	}

	/**
	 * After the user confirms, NextFlowNavigationListener decides what happens next.
	 */
	private void showConfirmDialog(String message) {
		DialogUtils.showConfirmDialog(this, message, new NextFlowNavigationListener(this));
	}

	private void initViews() {
		mobileCodeTab = (TextView) findViewById(R.id.mobile_code_tab);
		passwordTab = (TextView) findViewById(R.id.password_tab);

		codeInput = (EditText) findViewById(R.id.msg_security_code);
		mobileInput = (EditText) findViewById(R.id.msg_mobile);
		passwordInput = (EditText) findViewById(R.id.cust_password);

		mobileCodeLayout = (LinearLayout) findViewById(R.id.msg_code_layout);
		passwordLayout = (LinearLayout) findViewById(R.id.pwd_code_layout);

		// The field starts as the masked "up_mobile" value, so validateMobile reads that masked
		// text unless the user edits it.
		mobileInput.setText(MaskUtils.maskFirst3Last4(upMobile));

		codeButton = (Button) findViewById(R.id.get_security_code_button);
		buttonTimer = new CountdownButton(codeButton);
	}

	private void bindListeners() {
		mobileCodeTab.setOnClickListener(new CodeTabOneListener(this));
		passwordTab.setOnClickListener(new CodeTabTwoListener(this));

		codeButton.setOnClickListener(new CodeSendVerifyListener(this));

		View submitButton = findViewById(R.id.ebz_policy_mtn_hld_cust_info_code_submit_btn);
		submitButton.setOnClickListener(new CodeSubmitListener(this));

	}

	/**
	 * Filled from the intent in onCreate and passed unchanged, by position, to
	 * SubmitCustInfoStep1Task.
	 */
	String step;
	String emailVerify, address, telephone, mobileCode, policyNo, branchNo;
	String addrProvince, addrCity, addrDistrict, addrTown, addrVillage, addrHome;
	String upMobile;
	String postalCode;
	String email;

	// 密码
	String password = "";
	// 验证码
	String smsCode = "";

	// 手机
	private String mobileNo = "";

	/**
	 * Set in onCreate from the "t_mobile" extra; this, not the displayed masked number, is the
	 * mobile sent in the update.
	 */
	String savedMobile = "";

	/**
	 * Only rejects an empty field and shows a toast; the text is kept in mobileNo.
	 */
	final boolean validateMobile() {
		mobileNo = mobileInput.getText().toString();
		if (TextUtils.isEmpty(mobileNo)) {
			ToastUtils.show(this, "请填写手机号码", ResultType.WRONG);
			return false;
		}
		return true;
	}

	/**
	 * Only the input of the visible mode is read and checked; the other credential keeps its last
	 * value, which starts empty.
	 */
	final boolean validateCode() {
		if (mobileCodeLayout.getVisibility() == View.VISIBLE) {
			smsCode = codeInput.getText().toString();
			if (TextUtils.isEmpty(smsCode)) {
				ToastUtils.show(this, "请填写动态短信验证码", ResultType.WRONG);
				return false;
			}
		} else {
			password = passwordInput.getText().toString();
			if (TextUtils.isEmpty(password)) {
				ToastUtils.show(this, "请填写服务密码", ResultType.WRONG);
				return false;
			}
		}
		return true;
	}

	/**
	 * A null result means no reply came back and shows the network-error text.
	 */
	public void onVerifyCodeResult(ApiResult result) {

		if (result == null) {
			ToastUtils.show(this, R.string.network_error, ResultType.RIGHT);
		} else if (result.isSuccess()) {
			// Arguments are positional, so the order must match what the task reads; step + ""
			// turns a null step into the text "null".
			new SubmitCustInfoStep1Task(this).execute(new String[] { password, smsCode, emailVerify, policyNo, address, postalCode, telephone, savedMobile,
					email, mobileCode, step + "", addrProvince, addrCity, addrDistrict, addrTown, addrVillage, addrHome, branchNo });
		} else {
			ToastUtils.show(this, result.getErrorMessage(), ResultType.WRONG);
		}

	}

	public void onUpdateContactResult(ApiResult result) {
		if (result == null) {
			ToastUtils.show(this, R.string.network_error, ResultType.RIGHT);
		} else if (result.isSuccess()) {
			// Only the failure list is used to decide the outcome; the success list is cast but
			// not read here.
			ArrayList<String> polNolist = (ArrayList<String>) result.getExtra("successResult");
			List<HashMap<String, String>> polNoStatuslist = (List<HashMap<String, String>>) result.getExtra("failedResult");
			// Any failed policy stops the success path: for one failure with number P1 and message
			// E, the dialog text is "保单号为\nP1的保单\nE\n".
			if (polNoStatuslist.size() > 0) {
				// List each policy that failed together with its error message
				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < polNoStatuslist.size(); i++) {
					String currentPolNo = polNoStatuslist.get(i).get("polNo");
					String currentError = polNoStatuslist.get(i).get("errMsg");
					sb.append("保单号为" + "\n");
					sb.append(currentPolNo + "的" + "保单" + "\n");
					sb.append(currentError + "\n");
				}
				showConfirmDialog(sb.toString());
				return;
			}
			ToastUtils.show(this, "联系信息变更成功!", ResultType.RIGHT);
			Class<?>[] activitys = { MianPolicyMtnHldCustInfoCodeActivity.class, MianPolicyMtnHldCustInfoStepOneActivity.class,
					PolicyChangeActivity.class, MianlinkmanActivity.class };
			// On full success this closes this screen and the listed earlier screens of the change
			// flow.
			ActivityNavigator.finishActivities(this, activitys);
		} else {
			ToastUtils.show(this, result.getErrorMessage(), ResultType.WRONG);
		}
	}

	public void onSaveResult(ApiResult result) {
		// The countdown starts before the result is checked and is stopped on a null or failed
		// reply, so it keeps running only after a successful send.
		buttonTimer.startCountdown();
		if (result == null) {
			buttonTimer.stopCountdown();
			ToastUtils.show(this, R.string.network_error, ResultType.WRONG);
			finish();
		} else if (result.isSuccess()) {
			// The send time in milliseconds is stored only on success.
			AppContext.saveSendTime(sendTimeKey, (new Date()).getTime());
			ToastUtils.show(this, R.string.code_has_sended, ResultType.RIGHT);
		} else {
			buttonTimer.stopCountdown();
			ToastUtils.show(this, result.getErrorMessage(), ResultType.WRONG);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_policy_mtn_hld_cust_info_code);
		super.onCreate(savedInstanceState);

		// Any missing extra leaves its field null, and "index" falls back to -1.
		Intent it = getIntent();
		emailVerify = it.getStringExtra("t_emailVerify");
		mobileCode = it.getStringExtra("t_mobileCode");
		policyNo = it.getStringExtra("polNo");
		branchNo = it.getStringExtra("branchNo");
		address = it.getStringExtra("t_address");
		addrProvince = it.getStringExtra("t_addr_province");
		addrCity = it.getStringExtra("t_addr_city");
		addrDistrict = it.getStringExtra("t_addr_district");
		addrTown = it.getStringExtra("t_addr_town");
		addrVillage = it.getStringExtra("t_addr_village");
		addrHome = it.getStringExtra("t_addr_home");

		postalCode = it.getStringExtra("t_postalcode");
		telephone = it.getStringExtra("t_telephone");
		mobile = it.getStringExtra("t_mobile");

		step = it.getStringExtra("step");
		// Keeps the unmasked mobile for submission, separate from upMobile, which is only
		// displayed masked.
		savedMobile = mobile;
		email = it.getStringExtra("t_email");
		infoIndex = it.getIntExtra("index", -1);

		upMobile = it.getStringExtra("up_mobile");

		initViews();
		bindListeners();

	}

}
