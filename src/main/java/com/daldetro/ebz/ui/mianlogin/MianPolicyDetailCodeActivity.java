/*
 * Asks for a verification code tied to a phone number. mobile, branchNo and polNo come in as
 * intent extras, the code and submit buttons get their own listeners, and validateCode checks the
 * entered code.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.CountdownButton;
import com.daldetro.ebz.common.util.MaskUtils;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

public class MianPolicyDetailCodeActivity extends SuperActivity  {

	private TextView tipText;
	private Button codeButton;
	CountdownButton countDownHelper;
	private EditText mobileEdit;
	private Button submitButton;
    private EditText codeEdit;
    
    String mobile, branchNo, polNo;
    String code;
    
    /**
     * This starts false, and while it stays false validateCode rejects every entry with the prompt
     * to get a code.
     */
    boolean codeSent = false;
    
	private void bindViews() {
		tipText = (TextView) findViewById(R.id.basic_policy_detail_tip);
		tipText.setVisibility(View.GONE);
		codeButton = (Button) findViewById(R.id.policy_detail_code_btn);
		countDownHelper = new CountdownButton(codeButton);
		mobileEdit = (EditText) findViewById(R.id.policy_detail_mobile_edit);
		codeEdit = (EditText) findViewById(R.id.policy_detail_code_edit);
		submitButton = (Button) findViewById(R.id.policy_detail_submit_btn);
		
		// The field shows MaskUtils.maskFirst3Last4 of the number, while the unmasked value stays
		// in mobile.
		mobileEdit.setText(MaskUtils.maskFirst3Last4(mobile));
	}
	
	private void bindListeners() {
		View closeButton = findViewById(R.id.header_menu_close);
		closeButton.setOnClickListener(new FinishClickListener(this));
		
		codeButton.setOnClickListener(new SendCodeClickListener(this));
		submitButton.setOnClickListener(new ConfirmClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		
		setContentView(R.layout.mian_policy_detail_code);

		// The extras are read before bindViews, which needs mobile for the field text; a missing
		// extra leaves its value null.
		Intent i = getIntent();
		mobile = i.getStringExtra("mobile");
		branchNo = i.getStringExtra("branchNo");
		polNo  = i.getStringExtra("polNo");
		
		bindViews();
		bindListeners();
	}
	
	/**
	 * Stores the entered text in code and returns true only when every check passes.
	 */
	final boolean validateCode() {
		boolean flag = false;
		code = codeEdit.getText().toString();
		if (!codeSent) {
			ToastUtils.show(MianPolicyDetailCodeActivity.this, "请获取验证码", ResultType.WRONG);
		} else if (TextUtils.isEmpty(code)) {
			ToastUtils.show(MianPolicyDetailCodeActivity.this, "请填写验证码", ResultType.WRONG);
		} else if (code.length() !=6) {
			ToastUtils.show(MianPolicyDetailCodeActivity.this, "验证码填写错误", ResultType.WRONG);
		} else {
			flag = true;
		}
		return flag;
	}
	
}
