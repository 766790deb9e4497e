package com.daldetro.ebz.ui.policy.change;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.entity.detail.DetailRecord;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.List;

public class PolicyHongliActivity extends SuperActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.policy_dividend_claim);
		super.onCreate(savedInstanceState);
		index = getIntent().getIntExtra("index",-1);
		
		policyList = SessionData.getPrimaryPolicies();
		// On missing data this returns without finish(), leaving the screen open with its views
		// unfilled.
		if(policyList == null){
			ToastUtils.show(this,R.string.data_risk, ResultType.WRONG);
			return;
		}
		policyNo = policyList.get(index).getPolicyNo();
		// Needs SessionData.getInsured() and its header set; index is used without a range check.
		bankAccount = SessionData.getInsured().getHeader().getDivType();
		policyName = policyList.get(index).getProductName();
		
		fillDetails();
		bindClickListeners();
		List<DetailRecord> list = DetailRecord.getRegistry();
		// Every registry record whose getGrantTypeCode is "B" writes the same views, so the last match
		// wins.
		for (int i = 0; i < list.size(); i++) {
			if("B".equals(list.get(i).getGrantTypeCode())){
				((TextView)findViewById(R.id.et_no)).setText(TextUtils.isEmpty(bankAccount) ? "暂无" : bankAccount);
				((TextView)findViewById(R.id.et_name)).setText(list.get(i).getAccountNo());
				((TextView)findViewById(R.id.tv_product_name)).setText(list.get(i).getBankName());
				((TextView)findViewById(R.id.tv_detail_info)).setText(list.get(i).getHolderName());
			}
		}
	}
	
	private void fillDetails() {
		((TextView)findViewById(R.id.tv_policy_name)).setText(policyName);
		((TextView)findViewById(R.id.tv_policy_no)).setText(policyNo);
		((TextView)findViewById(R.id.tv_dividend_mode)).setText("累积生息");
	}

	private void bindClickListeners() {
		findViewById(R.id.layout_row_divident).setOnClickListener(new HongliTestCodeClickListener(this));
		
	}
	
	
	int index;
	String bankAccount;
	private String policyNo,policyName;
	
	
	List<PolicyContract> policyList ;
	
}
