/*
 * Form that asks for a claim report number and an insured name without login. The go button passes
 * through SearchBeforeLoginClickListener. That listener calls validateInput and, when it returns
 * true, reads the claimNo and opsnName fields this class has just filled.
 */
package com.daldetro.ebz.ui.claim;

import com.daldetro.ebz.R;

import android.os.Bundle;
import android.widget.EditText;

import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.PhoneValidator;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

public class ClaimSearchBeforeLoginActivity extends SuperActivity {
	private EditText claimNoEdit;
	private EditText insuredNameEdit;
	String claimNo;
	String opsnName;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so it is already in place while SuperActivity's
		// onCreate runs.
		setContentView(R.layout.activity_claim_not_login);
		super.onCreate(savedInstanceState);
		bindViews();
	}
	private void bindViews(){
		claimNoEdit = (EditText)findViewById(R.id.text_clm_claim_sp_acol_no);
		insuredNameEdit = (EditText)findViewById(R.id.text_clm_insurant_name);
		findViewById(R.id.btn_clm_sp_action_go).setOnClickListener(
				new SearchBeforeLoginClickListener(this));
	}
	protected boolean validateInput(){
		// Both values are captured before any check, so they hold the raw text even when
		// validation fails.
		claimNo = claimNoEdit.getText().toString();
		opsnName = insuredNameEdit.getText().toString();
		if(PhoneValidator.isEmpty(claimNoEdit)){
			ToastUtils.show(this, "请填写理赔报案号", ResultType.WRONG);
		}else if(PhoneValidator.isEmpty(insuredNameEdit)){
			ToastUtils.show(this, "请填写被保人姓名", ResultType.WRONG);
		}else{
			return true;
		}
		return false;
	}
	private void emptyStep(){}
}
