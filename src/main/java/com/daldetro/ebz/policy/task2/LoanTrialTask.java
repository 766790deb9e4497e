/*
 * Runs the policy-loan trial request off the UI thread while a RatingDialog is shown, then hands
 * the outcome to a LoanTrialCallback. The background step finds the chosen policy in the session's
 * primary policy list by index and builds the request body from it. On success it copies the bank
 * accounts into ItemCache and the region and loan figures into GlobalStore, where other screens
 * read them. The callback always receives the result field, not the value returned from the
 * background step, which is null.
 */
package com.daldetro.ebz.policy.task2;

import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.entity.model.GlobalStore;
import com.daldetro.ebz.policy.entity.model.ItemCache;
import com.daldetro.ebz.policy.entity.model.ItemInfo;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoanTrialTask extends AsyncTask{
	
	private LoanTrialCallback callback;		//页面响应回调接口
	/**
	 * Starts as an empty ApiResult, so the callback still gets an object when the policy lookup
	 * fails and only setSuccess(false) is applied.
	 */
	private ApiResult result = new ApiResult();		//接口返回结果
	/**
	 * Filled only on a successful response and then handed to ItemCache as a whole.
	 */
	private List<ItemInfo> loanItems = new ArrayList<ItemInfo>();	
	private RatingDialog dialog;
	
	public LoanTrialTask(Context context,LoanTrialCallback callback){
		dialog = new RatingDialog(context);
		this.callback = callback;
	}
	
	/**
	 * Expects params[0] as the policy number and params[1] as a decimal index into
	 * SessionData.getPrimaryPolicies(). A non-numeric index throws NumberFormatException and an
	 * out-of-range one throws IndexOutOfBoundsException; the outcome is left in the result field.
	 */
	@SuppressWarnings({ "unchecked" })
	protected ApiResult trialLoan(String... params) {
		String polNo = params[0];
		int index = Integer.parseInt(params[1]);
		List<PolicyContract> policies = SessionData.getPrimaryPolicies();
		if (policies == null ){
			result.setSuccess(false);
		}else{
			
			PolicyContract tempBean = policies.get(index);
			if (tempBean == null ){
				result.setSuccess(false);
			}else{
				String polCode  = tempBean.getPolCode();
				String branchNo = tempBean.getBranchNo();
				// The insured customer number is looked up with the same index; when it is null
				// the result becomes a network error and no request is sent.
				String ipsnNo = PolicyContract.getFirstInsuredCustNo(index);
				
				if(ipsnNo == null){
					result = RequestHelper.createNetworkError();
				}else{
					// The request body holds fixed trial type and item codes, plus a one-element
					// ipreCalUnMtn list that describes this policy.
					Map<String, Object> params_1 = new HashMap<String, Object>();
					params_1.put("trialType", "baodanjiekuan");
					params_1.put("mtnItemCode", "94");
					params_1.put("mtnSubItemCode", "94");
		
					List<Map<String,Object>> ipreCalUnMtn = new  ArrayList<Map<String,Object>>();
		
					Map<String, Object> ipreMap = new HashMap<String, Object>();
		
					ipreMap.put("cntrNo", polNo);
					ipreMap.put("branchNo", branchNo);
					ipreMap.put("polCode", polCode);
					ipreMap.put("ipsnNo", ipsnNo);
		
					ipreCalUnMtn.add(ipreMap);
		
					params_1.put("ipreCalUnMtn", ipreCalUnMtn);
					try {
						result = RequestHelper.request("mobile/business/policyMtn.do?method=policyMtnTrial_baodanjiekuan", params_1);
					} catch (IOException e) {
						result = RequestHelper.createNetworkError();
					}
					// Only a successful response updates the shared stores; on failure they keep
					// whatever they held before.
					if(result != null && result.isSuccess()){
						Map<String,Object> map = new HashMap<String,Object>();
						map = result.getData();
						List<String> accountList = new ArrayList<String>();

						List dataList = (List) (map.get("bankAccountList"));
						// A missing bankAccountList just yields no accounts; each entry is read as
						// a map of string fields.
						for (int i = 0; dataList != null && i < dataList.size(); i++) {
							HashMap<String, Object> dataMap = new HashMap<String, Object>();
							dataMap = (HashMap) (dataList.get(i));
							String id = (String) dataMap.get("id");
							String accountNo = (String) dataMap.get("accountNo");
							String accountName = (String) dataMap.get("accountName");
							String bankName = (String) dataMap.get("bankName");
							String bankCode = (String) dataMap.get("bankCode");
							String ecNo = (String) dataMap.get("ecNo");
							loanItems.add(new ItemInfo(id, accountNo, accountName, bankName,bankCode,ecNo));
						}
						
						ItemCache.setItems(loanItems);
						
						String province = (String) map.get("province");
						String city = (String)map.get("city");
						GlobalStore.setText1(province);
						GlobalStore.setText2(city);
						
						Map<String,Object> baodanjiekuanResp = new HashMap<String,Object>();
						
						// A successful response must carry baodanjiekuanResp; its four string
						// fields go to GlobalStore text14 to text17.
						baodanjiekuanResp = (HashMap) map.get("baodanjiekuanResp");
						String loanIntAmnt = (String) baodanjiekuanResp.get("loanIntAmnt");
						String loanAmnt = (String) baodanjiekuanResp.get("loanAmnt");
						String rtnDate = (String) baodanjiekuanResp.get("rtnDate");
						String loanInterest = (String) baodanjiekuanResp.get("loanInterest");
						
						
						GlobalStore.setText14(loanIntAmnt);
						GlobalStore.setText15(loanAmnt);
						GlobalStore.setText16(rtnDate);
						GlobalStore.setText17(loanInterest);
						
					}
				}
			}
		} 
		return null;
	}
	
	/**
	 * Ignores its parameter and passes the result field, so the callback sees what trialLoan
	 * stored; the dialog is dismissed first.
	 */
	protected void deliverResult(ApiResult result){
		super.onPostExecute(result);
		dialog.dismiss();
		callback.onResult(this.result);
	}
	
	@Override
	protected ApiResult doInBackground(Object... params) {
		// Copies the Object varargs into a String[] so trialLoan can index them; a non-String
		// argument throws ArrayStoreException.
		return trialLoan(java.util.Arrays.copyOf(params, params.length, String[].class));
	}

	@Override
	protected void onPostExecute(Object result) {
		// doInBackground returns null, and the cast accepts null.
		deliverResult((ApiResult)result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Runs on the UI thread before the background request starts.
		dialog.show();
	}
}
