/*
 * Runs a form that collects identity, policy and contact details plus a check code. onCreate sets
 * the layout, binds the views and starts a CaptchaTask tied to the send-code view. The activity is
 * the click listener for every view registered in initViews, and onClick routes each click by view
 * id. The certificate-type and region rows open picker dialogs, and submit copies the inputs' text
 * into the activity's String fields.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.task.CaptchaTask;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.ui.dialog.DatePickerDialog;
import com.daldetro.ebz.ui.dialog.ListPickerDialog;

public class FindPwdByPolicyActivity extends SuperActivity implements
		View.OnClickListener {

	EditText certNoInput;
	RelativeLayout certTypeLayout;
	TextView certTypeText;
	EditText nameInput;
	RelativeLayout regionLayout;
	TextView regionText;
	/**
	 * These hold text snapshots of the form. readInputs fills the fields paired with a view when
	 * submit is clicked, and they stay null until then.
	 */
	String certNoValue;
	String certTypeValue;
	String nameValue;
	String regionValue;
	String unusedValue;
	String policyNoValue;
	String checkCodeValue;
	String phoneValue;
	String emailValue;
	String remarkValue;
	RadioGroup policyGroup;
	RadioButton radioFirst;
	RadioButton radioSecond;
	EditText policyNoInput;
	EditText checkCodeInput;
	EditText phoneInput;
	EditText emailInput;
	EditText remarkInput;
	TextView sendCodeView;
	Button submitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.login_find_pass_by_policy);
		super.onCreate(savedInstanceState);
		// initViews must run before startCodeTask, because the task is handed sendCodeView, which
		// is null until it is bound.
		initViews();
		startCodeTask();
	}

	/**
	 * @级别 Private
	 */
	private void initViews() {
		certNoInput = (EditText) findViewById(R.id.find_ins_certno);
		certTypeLayout = (RelativeLayout) findViewById(R.id.find_ins_certtype_lay);
		certTypeText = (TextView) findViewById(R.id.find_ins_certtype);
		nameInput = (EditText) findViewById(R.id.find_ins_name);
		regionLayout = (RelativeLayout) findViewById(R.id.find_ins_region_lay);
		regionText = (TextView) findViewById(R.id.find_ins_region);
		policyGroup = (RadioGroup) findViewById(R.id.find_ins_policy_group);
		radioFirst = (RadioButton) findViewById(R.id.find_ins_policy_first);
		radioSecond = (RadioButton) findViewById(R.id.find_ins_policy_second);
		policyNoInput = (EditText) findViewById(R.id.find_ins_policyno);

		checkCodeInput = (EditText) findViewById(R.id.find_ins_checkcode);
		phoneInput = (EditText) findViewById(R.id.find_ins_phone);
		emailInput = (EditText) findViewById(R.id.find_ins_email);
		sendCodeView = (TextView) findViewById(R.id.find_checkcode_send);
		remarkInput = (EditText) findViewById(R.id.find_secret_remark);
		submitButton = (Button) findViewById(R.id.find_secret_submit);
		// All five click targets route to onClick below, which dispatches by view id. The radio
		// group gets its own change listener instead.
		certTypeLayout.setOnClickListener(this);
		regionLayout.setOnClickListener(this);
		checkCodeInput.setOnClickListener(this);
		sendCodeView.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		policyGroup.setOnCheckedChangeListener(new GenderCheckListener(this));
		
	}

	/**
	 * @级别 Private
	 */
	private void startCodeTask() {
		// This is called once from onCreate, so a captcha request starts as soon as the screen
		// opens. The send-code click repeats the same call.
		new CaptchaTask(sendCodeView, this).execute("");
	}

	/**
	 * @级别 Private
	 */
	private boolean isCheckValid() {
		return false;
	}

	/**
	 * @级别 Private
	 */
	private boolean readInputs() {
		certNoValue = certNoInput.getText().toString();
		// The certificate type and region are read from the TextViews shown in the picker rows, so
		// they hold whatever those rows currently display.
		certTypeValue = certTypeText.getText().toString();
		nameValue = nameInput.getText().toString();
		regionValue = regionText.getText().toString();
		policyNoValue = policyNoInput.getText().toString();
		checkCodeValue = checkCodeInput.getText().toString();
		phoneValue = phoneInput.getText().toString();
		emailValue = emailInput.getText().toString();
		remarkValue = remarkInput.getText().toString();

		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 发送获取验证码请求
		case R.id.find_checkcode_send:
			new CaptchaTask(sendCodeView, this).execute("");
			break;
		// 从证件类型中选取
		case R.id.find_ins_certtype_lay:
			// This opens a list picker with a prompt to choose a certificate type, backed by
			// R.array.certtype_array. The tapped row v and a listener bound to this activity are
			// passed along.
			new ListPickerDialog(this, v, "请选择证件类型", R.array.certtype_array,
					new FindPwdByPolicyTextListener(this)).show();
			break;
		// 从时间中选取
		case R.id.find_ins_region_lay:
			// The region row opens a date picker rather than a list. It is given the tapped row, a
			// result listener and regionText's current text.
			new DatePickerDialog(this, v, new FindPwdResultListener(this),
					regionText.getText().toString()).show();
			break;
		// 校验验证码
		case R.id.find_ins_checkcode:
			isCheckValid();
			break;
		// 提交
		case R.id.find_secret_submit:
			readInputs();
			break;
		}
	}
}
