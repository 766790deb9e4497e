package com.daldetro.ebz.ui.policy.change;

import android.os.Bundle;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.async.PolicyRecoverTrialTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.List;

public class PolicyContractRecoverActivity extends SuperActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.policy_ar);
		super.onCreate(savedInstanceState);
		// -1 when the extra is missing; there is no range check before get(index) below.
		index = getIntent().getIntExtra("index",-1);
		
		policyList = SessionData.getPrimaryPolicies();
		if(policyList == null){
			finish();
			return;
		}
		PolicyContract item = policyList.get(index);
		policyNo = item.getPolicyNo();
		policyName = item.getProductName();
		branchNo = item.getBranchNo();

		bindViews();
		initEmpty();
		// The trial request is sent with the policy number and the holder value taken from
		// getBranchNo().
		new PolicyRecoverTrialTask(this).execute(new String[] { policyNo,branchNo });
	}
	
	int index;
	String policyName,policyNo;
	private String branchNo;
	
	
	private List<PolicyContract> policyList;
	
	private void bindViews() {
		
		TextView textView1 = (TextView) findViewById(R.id.tv_txt_1);
		textView1.setText("1.保单已知如果已经失效，且失效期末超过两年，可以自助办理合同效力恢复业务(即 \"复效\")");
		TextView textView2 = (TextView) findViewById(R.id.tv_txt_2);
		textView2.setText("2.您的复效申请审核通过后，请于审核通过之日起十日内完成支付.");
		findViewById(R.id.layout_row_14).setOnClickListener(new RecoverTestCodeClickListener(this));
	}
	
	private void initEmpty() {
		
	}
	
	/**
	 * Only failure is shown; success has no visible effect here.
	 */
	public void onRecoverResult(ApiResult ret){
		if ( ! ret.isSuccess()){
			ToastUtils.show(this,ret.getErrorMessage(), ResultType.WRONG);
		}
	}
	
	/**
	 * Most fields are cleared to empty text; only the new policy number and the holder and insured
	 * values from the result extras are filled.
	 */
	public void onDetailLoaded(ApiResult ret){
		if (ret.isSuccess()){
			((TextView) findViewById(R.id.tv_pno)).setText("");
			((TextView) findViewById(R.id.tv_name)).setText("");
			((TextView) findViewById(R.id.tv_new_pno)).setText(policyList.get(index).getPolicyNo());
			((TextView) findViewById(R.id.tv_new_name)).setText("");
			((TextView) findViewById(R.id.tv_policy_holder)).setText((String)ret.getExtra("holder"));
			((TextView) findViewById(R.id.tv_init_ipsn)).setText((String)ret.getExtra("ipsnInfos_t"));
			((TextView) findViewById(R.id.tv_ar_period)).setText("");
		}else{
			ToastUtils.show(this,ret.getErrorMessage(), ResultType.WRONG);
		}
	
	}
	
}
