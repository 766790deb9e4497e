package com.daldetro.ebz.ui.policy.change;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.PolicyAction;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.entity.model.ItemInfo;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PolicyContractRecoverOptionActivity extends SuperActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.policy_ao);
		super.onCreate(savedInstanceState);
		// polNo and polName come from the intent, not from policyList, and fill the header once
		// options load.
		polNo = getIntent().getStringExtra("polNo");
		polName = getIntent().getStringExtra("polName");
		index = getIntent().getIntExtra("index",-1);
		policyList = SessionData.getPrimaryPolicies();
		if(policyList == null){
			finish();
			return;
		}
		bindViews();
		bindClickListeners();
		reload();
	}
	

	private void bindViews() {

		tvPolicyNo = (TextView) findViewById(R.id.tv_pno);
		tvField2 = (TextView) findViewById(R.id.tv_pname);
		tvField3 = (TextView) findViewById(R.id.tv_ptype);
		tvField4 = (TextView) findViewById(R.id.tv_plife);
		tvField5 = (TextView) findViewById(R.id.tv_main_plan);
		tvField6 = (TextView) findViewById(R.id.tv_ppods);
		tvField7 = (TextView) findViewById(R.id.tv_period);
		tvField8 = (TextView) findViewById(R.id.tv_account);

		optionContainer = (LinearLayout) findViewById(R.id.account_list_container);
		submitButton = (Button) findViewById(R.id.btn_ok);
		
		agreementCheckBox = (CheckBox) findViewById(R.id.cb_ok);
	}

	/**
	 * Builds one row per option; the index given to each listener is its position in optionList
	 * when the row is built.
	 */
	private void addOptionRow(final int index) {
		LinearLayout rowLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.policy_ao_item,null);
		CheckBox itemCheckBox = (CheckBox) rowLayout.findViewById(R.id.cb_plan);
		TextView tvItemType = (TextView) rowLayout.findViewById(R.id.tv_estimated);
		TextView tvItemSpecs = (TextView) rowLayout.findViewById(R.id.tv_bonus);
		TextView tvItemCodes = (TextView) rowLayout.findViewById(R.id.tv_guar);
		Button btnModify = (Button) rowLayout.findViewById(R.id.btn_modify);
		Button btnDelete = (Button) rowLayout.findViewById(R.id.btn_delete);
		
		tvItemType.setText(optionList.get(index).getBankName());
		tvItemSpecs.setText(optionList.get(index).getAccountName());
		tvItemCodes.setText(optionList.get(index).getAccountNo());
		// A row is checked only when its getId equals selectedOptionNo; a null getId throws
		// here.
		if(optionList.get(index).getId().equals(selectedOptionNo)){
			itemCheckBox.setChecked(true);
		}else{
			itemCheckBox.setChecked(false);
		}
		itemCheckBox.setOnCheckedChangeListener(new SelectionCheckedListener(this,index));
		btnModify.setOnClickListener(new EditBankClickListener(this,index));
		btnDelete.setOnClickListener(new BankAccountRemoveClickListener(this,index));
		optionContainer.addView(rowLayout);
	}

	private void bindClickListeners() {
		findViewById(R.id.btn_add).setOnClickListener(new UnbindConfirmClickListener(this));
		submitButton.setOnClickListener(new BankAuthBookClickListener(this));
	}

	/**
	 * Clears all rows before rebuilding, so calling it again after optionList changes does not
	 * duplicate rows.
	 */
	final void refreshOptions() {
		optionContainer.removeAllViews();
		for (int index = 0 ; index < optionList.size() ; index ++) {
			addOptionRow(index);
		}
	}
	
	private void reload() {
	}
	
	private TextView tvPolicyNo;
	private TextView tvField2;
	private TextView tvField3;
	private TextView tvField4;
	private TextView tvField5;
	private TextView tvField6;
	private TextView tvField7;
	private TextView tvField8;

	private LinearLayout optionContainer;
	private Button submitButton;
	private CheckBox agreementCheckBox;
	
	List<ItemInfo> optionList = new ArrayList<ItemInfo>();

	String selectedOptionNo;
	
	private String polNo,polName;
	int index;
	List<PolicyContract> policyList ;
	
	
	
	
	
	/**
	 * Shows a toast and returns false when the authorization checkbox is unticked; true otherwise.
	 */
	final boolean isAgreementChecked() {
		boolean checked = true;
		if ( !agreementCheckBox.isChecked()) {
			ToastUtils.show(this,"请阅读并同意银行自动转账授权书", ResultType.WRONG);
			checked = false;
		}
		return checked;
	}

	/**
	 * A null result closes the screen; a failed one only shows its message and leaves the old rows
	 * in place.
	 */
	public void onOptionsResult(ApiResult ret){
		if(ret == null){
			ToastUtils.show(this,R.string.data_risk, ResultType.WRONG);
			finish();
			return;
		}
		if (ret.isSuccess()){
			tvPolicyNo.setText(polNo);
			tvField2.setText(polName);
			// Fields 3 to 8 all show polName.
			tvField3.setText(polName);
			tvField4.setText(polName);
			tvField5.setText(polName);
			tvField6.setText(polName);
			tvField7.setText(polName);
			tvField8.setText(polName);

			// Replaces the list reference with the payload; a null payload throws at size() below.
			optionList = (List) ret.getPayload();

			if(optionList.size()>0){
				// The first option is preselected, so one row starts checked after refreshOptions.
				selectedOptionNo = optionList.get(0).getId();
			}
			refreshOptions();
		}else{
			ToastUtils.show(this,ret.getErrorMessage(), ResultType.WRONG);
		}
	}
	
	public void onSubmitResult(ApiResult ret){
		if (ret.isSuccess()){
			Intent intent = new Intent(PolicyContractRecoverOptionActivity.this,PolicySucceedActivity.class);
			intent.putExtra("polNo",polNo);
			intent.putExtra("polName",polName);
			intent.putExtra("index", index);
			// The holder comes from the policy list (no detail document is loaded on this path).
			intent.putExtra("holder",policyList.get(index).getHolderName());
			intent.putExtra("succeed","0");
			intent.putExtra("POLICYTYPE",PolicyAction.POLICYCONTRACTRECOVER.toString());
			startActivity(intent);
		}else{
			ToastUtils.show(this,ret.getErrorMessage(), ResultType.WRONG);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any returning child activity triggers reload, whatever the request or result code.
		reload();
	}

}
