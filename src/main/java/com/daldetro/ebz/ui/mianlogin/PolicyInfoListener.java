/*
 * Receives the policy lookup reply for PolicyCheckClickListener. On success it reads the polInfo
 * map from the reply data, copies nine string fields into extras and starts
 * MianpolicybaseinfoActivity. It then passes SessionData a one-element primary policy list. Null
 * and failed replies only show an error toast and store nothing.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.content.Intent;

import com.daldetro.ebz.R;
import com.daldetro.ebz.asynctask.PolicyBaseCallback;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.entity.PolicyDetail3;
import com.daldetro.ebz.policy.entity.PolicyProduct;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class PolicyInfoListener implements PolicyBaseCallback {
	final PolicyCheckClickListener owner;
	PolicyInfoListener(PolicyCheckClickListener owner){
		this.owner=owner;
	}
	@Override
	public void onResult(ApiResult result) {
		if(result==null){
			ToastUtils.show(owner.activity, R.string.error_connection_failed, ResultType.WRONG); 
		} else if(result.isSuccess()){
			// Requires the data to hold polInfo as a Map whose values are Strings. A missing map
			// makes the next get throw NullPointerException, a non-string value throws
			// ClassCastException, and neither is caught here.
			Map dataMap=(Map)result.getData().get("polInfo");
			String idNo=(String)dataMap.get("idNo");
			String paymentAmount=(String)dataMap.get("paymentAmount");
			String activeDate=(String)dataMap.get("activeDate");
			String faceAmount=(String)dataMap.get("faceAmount");
			String policyNo=(String)dataMap.get("polNo");
			String policyName=(String)dataMap.get("polName");
			String holderName=(String)dataMap.get("holderName");
			String mobile=(String)dataMap.get("mobile");
			String branchNo=(String)dataMap.get("branchNo");
			Intent intent=new Intent(owner.activity,MianpolicybaseinfoActivity.class);
			intent.putExtra("idNo", idNo);
			intent.putExtra("paymentAmount", paymentAmount);
			intent.putExtra("activeDate", activeDate);
			intent.putExtra("faceAmount", faceAmount);
			intent.putExtra("polNo", policyNo);
			intent.putExtra("polName", policyName);
			intent.putExtra("holderName",holderName);
			intent.putExtra("mobile", mobile);
			intent.putExtra("branchNo", branchNo);
			
            owner.activity.startActivity(intent);
            
            // Keep a minimal policy record in the session
            List<PolicyContract> policyList=new ArrayList<PolicyContract>();
    		List<PolicyProduct> insuredList_0=new ArrayList<PolicyProduct>();
    		// The insured list gets one product built from empty strings rather than being left
    		// empty.
    		insuredList_0.add(new PolicyProduct("","","","","","","",""));
    		PolicyDetail3 policyInfo_0=new PolicyDetail3("","","","","","","","","","","","","","");
    		// Of the twenty arguments, only the 4th, 5th and 14th carry values: policy name,
    		// policy number and branch number. Every other string is empty and every boolean is
    		// false.
    		PolicyContract policy_0=new PolicyContract(false,false,"",policyName,policyNo,"","","",false,"","","","",branchNo,"",insuredList_0,policyInfo_0, "", "", "");
    		policyList.add(policy_0);
    		// The one-element list is handed to SessionData as the primary policies after the next
    		// screen has been started.
    		SessionData.setPrimaryPolicies(policyList);
		} else {
			ToastUtils.show(owner.activity, result.getErrorMessage(), ResultType.WRONG);
		}
	}

}
