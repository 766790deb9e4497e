/*
 * Fetches the amounts due on one policy in the background and reports the outcome to one of two
 * activities. The constructor used decides the receiver: stepOne gets onAccountLoaded, otherwise
 * the about activity gets handleChargeResponse. query posts the policy and branch numbers. On
 * success it turns the response maps into ChargeItem, HolderInfo and a PolicyChargeInfo payload. A
 * loading dialog is shown before the call and dismissed after it.
 */
package com.daldetro.ebz.charge.task;

import android.os.AsyncTask;

import com.daldetro.ebz.charge.model.ChargeItem;
import com.daldetro.ebz.charge.model.HolderInfo;
import com.daldetro.ebz.charge.model.PolicyChargeInfo;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.ui.chargebypolicy.PolicyChargeStepOneActivity;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.policy.charge.PolicyChargeAboutActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PolicyChargeQueryTask extends AsyncTask {
	private PolicyChargeAboutActivity activity;
	private PolicyChargeStepOneActivity stepOne;
	private RatingDialog progressDialog;
	/**
	 * Stays null unless a successful response was parsed, yet it is set as payload on any non-null
	 * result.
	 */
	private PolicyChargeInfo chargeInfo ;
	private String policyNo;
	private String branchNo;
	public PolicyChargeQueryTask(PolicyChargeAboutActivity activity){
		this.activity= activity;
		progressDialog = DialogUtils.createLoadingDialog(activity, null);
	}
	/** 交费第一步 (从保单行或收付菜单进入) 自己查询应交保费，结果交给 onAccountLoaded */
	public PolicyChargeQueryTask(PolicyChargeStepOneActivity stepOne){
		this.stepOne = stepOne;
		progressDialog = DialogUtils.createLoadingDialog(stepOne, null);
	}

	protected ApiResult query(String... param) {
			// amount=来电金额&items=来电项目[].金额/保险公司/项目明细/签发日&holderInfo=[].证件类型/证件号码/姓名
			policyNo = param[0];
			branchNo = param[1];
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("polNo", this.policyNo);
			map.put("branchNo", this.branchNo);
			ApiResult result=null;

			try {
				result = RequestHelper.request("mobile/business/payment.do?method=queryChargeByPolicy", map);
				}
			catch (IOException e) {
				// An IOException is replaced by RequestHelper's network-error result instead of
				// escaping the background thread.
				result = RequestHelper.createNetworkError();
				}
			if (result == null) {

	           } else {
	        	// 成功
					if (result.isSuccess()) {
						Map<String, Object> chargedata = result.getData();
						List items = (List) chargedata.get("items");
						HashMap holderInfo = (HashMap)chargedata.get("holderInfo");
						String totalAmount = (String) chargedata.get("amount");
						String polName = (String)chargedata.get("polName");
						// This local branchNo comes from the response, hides the field of the same
						// name, and is the one stored in the PolicyChargeInfo.
						String branchNo = (String)chargedata.get("branchNo");
						String polNo = (String)chargedata.get("polNo");
						List<ChargeItem> rlist = new ArrayList<ChargeItem>();
						String itemName,payAmount,payDate,itemPolName;
						// Each element of items is read as a HashMap with itemName, payAmount,
						// payDate and polName string values. If items is missing, size() throws
						// NullPointerException.
						for(int j=0; j < items.size(); j++) {
							itemName = (String)((HashMap)items.get(j)).get("itemName");
							payAmount = (String)((HashMap)items.get(j)).get("payAmount");
							payDate = (String)((HashMap)items.get(j)).get("payDate");
							itemPolName = (String)((HashMap)items.get(j)).get("polName");

							rlist.add(new ChargeItem(itemName,payAmount,payDate,itemPolName));
						}
						String idType = (String)holderInfo.get("idType");
						String idNo = (String)holderInfo.get("idNo");
						String name = (String)holderInfo.get("name");

						HolderInfo hi = new HolderInfo(idType,idNo,name);
						chargeInfo = new PolicyChargeInfo(totalAmount,branchNo,polName,polNo, rlist,hi);
					}
	        	// For a failed response chargeInfo stays null, so the receiver gets the result
	        	// with a null payload.
	        	result.setPayload(chargeInfo);
		}
		return result;
	}




	protected void deliverResult(ApiResult result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		// The step-one receiver is used when set. The other constructor leaves it null, so the
		// about activity is called instead.
		if (stepOne != null) stepOne.onAccountLoaded(result);
		else this.activity.handleChargeResponse(result);
	}




	@Override
	protected Object doInBackground(Object... params) {
		return this.query((String[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		this.deliverResult((ApiResult) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}

}
