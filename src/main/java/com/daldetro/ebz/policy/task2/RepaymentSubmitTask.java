/*
 * Submits a policy repayment for TestCodeChargeActivity, using the data that the repayment trial
 * and the user's account choice left in shared stores. The background step takes six strings as
 * arguments: the policy number, a bizNo1 flag, the mobile code, a password, the policy index and
 * the holder name. It reads the selected bank account from ItemCache and builds one request that
 * also carries either the interest or the balance records. When it finishes, the dialog is
 * dismissed and the result field goes to onTrialRepayResult.
 */
package com.daldetro.ebz.policy.task2;

import android.os.AsyncTask;

import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.Md5Utils;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.entity.PolicyFullDetail;
import com.daldetro.ebz.policy.entity.model.GlobalStore;
import com.daldetro.ebz.policy.entity.model.ItemCache;
import com.daldetro.ebz.policy.entity.model.RecordCache;
import com.daldetro.ebz.policy.entity.model.RecordStore;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.policy.charge.TestCodeChargeActivity;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 保单还款
 */

public class RepaymentSubmitTask extends AsyncTask{
	private TestCodeChargeActivity activity;
	/**
	 * Stays an empty ApiResult with success false when the session has no primary policy list.
	 */
	private ApiResult result = new ApiResult();		//接口返回结果
	private RatingDialog dialog;
	
	public RepaymentSubmitTask(TestCodeChargeActivity activity){
		this.activity = activity;
		dialog = new RatingDialog(activity);
	}
	
	/**
	 * Expects the six strings in the order listed. ItemCache must hold a selected account, whose
	 * bank code and account number are read before anything else.
	 */
	protected ApiResult submitRepayment(String... params) {
		String polNo = params[0];
		String bizNo1 = params[1];
		String bankCode = ItemCache.getSelected().getBankCode();
		String bankCardNo  = ItemCache.getSelected().getAccountNo();
		
		String mobileCode = params[2];
		String password = params[3];
		String policyIndex = params[4];
		String 	holderName = params[5];

		List<PolicyContract> policies = SessionData.getPrimaryPolicies();
		if (policies == null ){
			result.setSuccess(false);
		}else{
			
			// policyIndex picks the session policy whose customer type and branch are sent; it
			// must be a valid decimal index.
			PolicyContract tempBean = policies.get(Integer.parseInt(policyIndex));
			String custType  = tempBean.getCustType();
			String branchNo = tempBean.getBranchNo();

			Map<String, Object> params_1 = new HashMap<String, Object>();
			params_1.put("polNo", polNo);
			params_1.put("branchNo", branchNo);
			params_1.put("bizNo1", bizNo1);
			params_1.put("bankCode", bankCode);
			params_1.put("mtnType", "baodanhuankuan");
			
			// bankTxNo is always sent as an empty string.
			params_1.put("bankTxNo", "");
			params_1.put("bankCardNo", bankCardNo);
			params_1.put("holderName", holderName);
			// currency and mioMethod come from RecordCache text3 and text2, and allAmnt comes from
			// GlobalStore text7.
			params_1.put("currency", RecordCache.getText3());
			params_1.put("mioMethod", RecordCache.getText2());
			params_1.put("allAmnt", GlobalStore.getText7());
			
			params_1.put("mobileCode", mobileCode);
			try {
				// The password is sent only in its Md5Utils.md5 form; if that throws, the stack
				// trace is printed and custPwd is left out of the request.
				params_1.put("custPwd", Md5Utils.md5(password));
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			}
			// applidentity is "1" for custType "2" and "0" for any other value; for example,
			// custType "1" gives "0". A null custType throws NullPointerException.
			params_1.put("applidentity", custType.equals("2")?"1":"0");
			params_1.put("custType", custType);
			// Holds one map per stored record and is sent under mioRecList.
			List<Map<String,Object>> bankAccountList = new  ArrayList<Map<String,Object>>();

			// bizNo1 "Y" sends the balance records from RecordCache, and any other value sends the
			// interest records from RecordStore. For example, "Y" with two balance records gives a
			// two-element mioRecList.
			if(bizNo1.equals("Y")){
				for(int i =0;i<RecordCache.getRecords().size();i++){
					PolicyFullDetail bean=RecordCache.getRecords().get(i);
					// one map per record so earlier entries are not overwritten
					Map<String, Object> map = new HashMap<String, Object>();
				
					map.put("acctBalance", bean.getAcctBalance());
					map.put("applBranch", bean.getApplBranch());
					map.put("applDate", bean.getApplDate());
					map.put("currency", bean.getCurrency());
					map.put("ext", bean.getExt());
					map.put("hldrName", bean.getHldrName());
					map.put("ipsnName", bean.getIpsnName());
					map.put("mgrBranch", bean.getMgrBranch());
					map.put("mioAmnt", bean.getMioAmnt());
					map.put("mioItem", bean.getMioItem());
					map.put("plnMioAmnt", bean.getPlnMioAmnt());
					map.put("plnMioDate", bean.getPlnMioDate());
					map.put("plnMioNo", bean.getPlnMioNo());
					map.put("polCode", bean.getPolCode());
					map.put("salesBranch", bean.getSalesBranch());
					map.put("salesChannel", bean.getSalesChannel());
					map.put("salesCode", bean.getSalesCode());
					bankAccountList.add(map);
				}
			}else {
				for(int i =0;i<RecordStore.getRecords().size();i++){
					PolicyFullDetail bean=RecordStore.getRecords().get(i);
					Map<String, Object> map = new HashMap<String, Object>();
				
					map.put("acctBalance", bean.getAcctBalance());
					map.put("applBranch", bean.getApplBranch());
					map.put("applDate", bean.getApplDate());
					map.put("currency", bean.getCurrency());
					map.put("ext", bean.getExt());
					map.put("hldrName", bean.getHldrName());
					map.put("ipsnName", bean.getIpsnName());
					map.put("mgrBranch", bean.getMgrBranch());
					map.put("mioAmnt", bean.getMioAmnt());
					map.put("mioItem", bean.getMioItem());
					map.put("plnMioAmnt", bean.getPlnMioAmnt());
					map.put("plnMioDate", bean.getPlnMioDate());
					map.put("plnMioNo", bean.getPlnMioNo());
					map.put("polCode", bean.getPolCode());
					map.put("salesBranch", bean.getSalesBranch());
					map.put("salesChannel", bean.getSalesChannel());
					map.put("salesCode", bean.getSalesCode());
					bankAccountList.add(map);
				}
			}
				

		
			params_1.put("mioRecList", bankAccountList);
			try {
				result = RequestHelper.request("mobile/business/policyMtn.do?method=policyMtn_baodanhuankuan", params_1);  
			} catch (IOException e) {
				result = RequestHelper.createNetworkError();
			}
		}
		return null;
	}
	
	protected void deliverResult(ApiResult result){
		super.onPostExecute(result);
		dialog.dismiss();
		// There is no finishing check here, so the Activity is called back whatever its state.
		activity.onTrialRepayResult(this.result);
	}
	@Override
	protected ApiResult doInBackground(Object... params) {
		return submitRepayment(java.util.Arrays.copyOf(params, params.length, String[].class));
	}
	@Override
	protected void onPostExecute(Object result) {
		deliverResult((ApiResult)result);
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		dialog.show();
	}
}
