/*
 * Runs a bonus-withdrawal trial calculation for one policy off the UI thread and publishes the
 * parsed response into shared static holders. onPreExecute shows a progress dialog, doInBackground
 * calls loadBonusTrial, and onPostExecute calls deliverResult, which dismisses the dialog and
 * notifies the listener. The server outcome travels in the result field, not in the AsyncTask
 * return value, because loadBonusTrial always returns null. On success, bank accounts go to
 * ItemCache, province and city go to GlobalStore, and trial rows go to ItemListHolder. Callers
 * should read those holders only after the listener fires.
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
import com.daldetro.ebz.policy.entity.model.ItemListHolder;
import com.daldetro.ebz.policy.entity.model.LargeRecord;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.policy.charge.PolicyChargeSortActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * PolicyBonusTrialTask 红利领取试算队列类
 * 
 * @className: PolicyBonusTrialTask
 */
public class PolicyBonusTrialTask extends AsyncTask<String, Integer, ApiResult> {
	/**
	 * Shown in onPreExecute and dismissed in deliverResult before the listener is called.
	 */
	private RatingDialog progressDialog;
	/**
	 * Every path through loadBonusTrial that finishes normally replaces this initial value.
	 * deliverResult hands this field, not the onPostExecute argument, to the listener.
	 */
	private ApiResult result = new ApiResult();
	private PolicyChargeSortActivity activity;
	/**
	 * Called once on the UI thread with the outcome held in the result field.
	 */
	private MtnResultListener listener;
	
	public PolicyBonusTrialTask (Context context, MtnResultListener listener) {
		progressDialog = new RatingDialog(context);
		this.listener = listener;
	}
	
	/**
	 * Expects params[0] to be the contract number and params[1] to be a decimal index into
	 * SessionData.getPrimaryPolicies(). For example, ("X", "2") selects the third primary policy
	 * and sends "X" as cntrNo. The return value is always null; callers get the outcome from the
	 * result field and the static holders.
	 */
	protected ApiResult loadBonusTrial(String... params) {
		String cntrNo = params[0];
		String position = params[1];
		
		List<PolicyContract> policyDetails = SessionData.getPrimaryPolicies();
		if (policyDetails == null) {
			result = RequestHelper.createNetworkError();
			result.setSuccess(false);
			return null;
		}
		
		// A non-numeric index throws NumberFormatException, and an index outside the list throws
		// IndexOutOfBoundsException. Neither is caught here.
		PolicyContract detail = policyDetails.get(Integer.parseInt(position));
		if (detail == null) {
			result = RequestHelper.createNetworkError();
			result.setSuccess(false);
			return null;
		}
		String polCode = detail.getPolCode();
		
		String branchNo = detail.getBranchNo();
		// Looks up the insured customer number by the same index through a static PolicyContract
		// method, not through the detail object fetched above.
		String ipsnNo = PolicyContract
				.getFirstInsuredCustNo(Integer.parseInt(position));
		
		// With no insured number, no request is made and the network-error result is delivered as
		// it is. None of the static holders are written.
		if(ipsnNo == null){
			result = RequestHelper.createNetworkError();
		}else{
			// Request body: three fixed codes at the top level, plus the contract identifiers
			// nested in a one-element list under ipreCalUnMtn.
			Map<String, Object> data = new HashMap<String, Object>();
			data.put("trialType", "honglilingqu");
			data.put("mtnItemCode", "BA");
			data.put("mtnSubItemCode", "BA");
			
			List itemList = new ArrayList();
			Map<String, Object> item = new HashMap<String, Object>();
			item.put("cntrNo", cntrNo);
			item.put("branchNo", branchNo);
			item.put("polCode", polCode);
			item.put("ipsnNo", ipsnNo);
			itemList.add(item);
			data.put("ipreCalUnMtn", itemList);
			
			String url = "mobile/business/policyMtn.do?method=policyMtnTrialHongli";
			try {
				// Only IOException is turned into a network-error result. Any other exception from
				// the request propagates out of doInBackground.
				result = RequestHelper.request(url, data);
			} catch (IOException e) {
				result = RequestHelper.createNetworkError();
			}
			
			// On a null or unsuccessful result nothing below runs, so the holders are not written
			// by this call.
			if (result != null && result.isSuccess()) {
				Map<String, Object> resultData = new HashMap<String, Object>();
				resultData = result.getData();
				
				//bankAccountList
				List bankAccountList = new ArrayList();
				// A successful response must carry bankAccountList. If the key is missing, the
				// cast yields null and the size() call below throws.
				bankAccountList = (List) resultData.get("bankAccountList");
				String bankAccId = "";
				String bankAcctNo = "";
				String bankAcctName = "";
				String bankName = "";
				String bankCode = "";
				String ecNo = "";
				List<ItemInfo> accountList = new ArrayList<ItemInfo>();
				// Each entry is cast to HashMap. A key absent from an entry becomes a null field
				// in its ItemInfo, not an empty string.
				for (int i = 0; i < bankAccountList.size(); i++) {
					HashMap list = (HashMap) bankAccountList.get(i);
					bankAccId = (String) list.get("id");
					bankAcctNo = (String) list.get("accountNo");
					bankAcctName = (String) list.get("accountName");
					bankName = (String) list.get("bankName");
					bankCode = (String) list.get("bankCode");
					ecNo = (String) list.get("ecNo");
					accountList.add(new ItemInfo(bankAccId, bankAcctNo, bankAcctName, bankName, bankCode, ecNo));
				}
				// Replaces the cached account list with this response's accounts, in server order.
				ItemCache.setItems(accountList);
				
				//province + city
				String province = (String) resultData.get("province");
				String city = (String) resultData.get("city");
				// Province is stored as text1 and city as text2; either may be null if the
				// response lacks the key.
				GlobalStore.setText1(province);
				GlobalStore.setText2(city);
				
				//多条字段:trialRespList
				List trialRespList = new ArrayList();
				// Same precondition as bankAccountList: a missing trialRespList throws at size().
				trialRespList = (List) resultData.get("trialRespList");
				List<LargeRecord> trialRecordList = new ArrayList<LargeRecord>();
				
				// The initial empty strings never reach a record. Each iteration overwrites every
				// variable, so a missing key yields null.
				String accId = "";
				String accNo  = "";
				String accOpenDate  = ""; 
				String bonusDate  = "";
				String termDate  = "";
				String balance  = "";
				String interest  = "";
				String intCalType  = "";
				String accTypeCode  = "";
				String lastSettleInt  = "";
				String ttlPsnAmt  = "";
				String corpus  = "";
				String payStd  = "";
				String plcNo  = "";
				String payDate  = "";
				String payAge  = "";
				String isIncr  = "";
				String incrRate  = "";
				String isdeposit  = "";
				String firstpayamt  = "";
				String realintrate  = "";
				String asmintrate  = "";
				String dpstintrate  = "";
				String isdpst  = "";
				String subsprmplcno  = "";
				String principaltype  = "";
				String yield  = "";
				String dpstint  = "";
				String bearintmtd  = "";
				String bearintdate  = "";
				String ensPayYear  = "";
				String mtnNo  = "";
				String mtnInfoLstId  = "";
				String firstpaytimes  = "";
				for (int i = 0; i < trialRespList.size(); i++) {
					accId = (String) ((HashMap) trialRespList.get(i)).get("accId");
					accNo = (String) ((HashMap) trialRespList.get(i)).get("accNo");
					accOpenDate = (String) ((HashMap) trialRespList.get(i)).get("accOpenDate");
					bonusDate = (String) ((HashMap) trialRespList.get(i)).get("bonusDate");
					termDate = (String) ((HashMap) trialRespList.get(i)).get("termDate");
					balance = (String) ((HashMap) trialRespList.get(i)).get("balance");
					interest = (String) ((HashMap) trialRespList.get(i)).get("interest");
					intCalType = (String) ((HashMap) trialRespList.get(i)).get("intCalType");
					accTypeCode = (String) ((HashMap) trialRespList.get(i)).get("accTypeCode");
					lastSettleInt = (String) ((HashMap) trialRespList.get(i)).get("lastSettleInt");
					ttlPsnAmt = (String) ((HashMap) trialRespList.get(i)).get("ttlPsnAmt");
					corpus = (String) ((HashMap) trialRespList.get(i)).get("corpus");
					payStd = (String) ((HashMap) trialRespList.get(i)).get("payStd");
					plcNo = (String) ((HashMap) trialRespList.get(i)).get("plcNo");
					payDate = (String) ((HashMap) trialRespList.get(i)).get("payDate");
					payAge = (String) ((HashMap) trialRespList.get(i)).get("payAge");
					isIncr = (String) ((HashMap) trialRespList.get(i)).get("isIncr");
					incrRate = (String) ((HashMap) trialRespList.get(i)).get("incrRate");
					isdeposit = (String) ((HashMap) trialRespList.get(i)).get("isdeposit");
					firstpayamt = (String) ((HashMap) trialRespList.get(i)).get("firstpayamt");
					realintrate = (String) ((HashMap) trialRespList.get(i)).get("realintrate");
					asmintrate = (String) ((HashMap) trialRespList.get(i)).get("asmintrate");
					dpstintrate = (String) ((HashMap) trialRespList.get(i)).get("dpstintrate");
					isdpst = (String) ((HashMap) trialRespList.get(i)).get("isdpst");
					subsprmplcno = (String) ((HashMap) trialRespList.get(i)).get("subsprmplcno");
					principaltype = (String) ((HashMap) trialRespList.get(i)).get("principaltype");
					yield = (String) ((HashMap) trialRespList.get(i)).get("yield");
					dpstint = (String) ((HashMap) trialRespList.get(i)).get("dpstint");
					bearintmtd = (String) ((HashMap) trialRespList.get(i)).get("bearintmtd");
					bearintdate = (String) ((HashMap) trialRespList.get(i)).get("bearintdate");
					ensPayYear = (String) ((HashMap) trialRespList.get(i)).get("ensPayYear");
					mtnNo = (String) ((HashMap) trialRespList.get(i)).get("mtnNo");
					mtnInfoLstId = (String) ((HashMap) trialRespList.get(i)).get("mtnInfoLstId");
					firstpaytimes = (String) ((HashMap) trialRespList.get(i)).get("firstpaytimes");
					// The 34 values are all Strings passed by position, so their order must match
					// the LargeRecord constructor exactly. A swapped pair still compiles.
					LargeRecord largeRecord = new LargeRecord(accId, accNo,
							accOpenDate, bonusDate, termDate, balance, interest,
							intCalType, accTypeCode, lastSettleInt, ttlPsnAmt,
							corpus, payStd, plcNo, payDate, payAge, isIncr,
							incrRate, isdeposit, firstpayamt, realintrate,
							asmintrate, dpstintrate, isdpst, subsprmplcno,
							principaltype, yield, dpstint, bearintmtd, bearintdate,
							ensPayYear, mtnNo, mtnInfoLstId, firstpaytimes);
					trialRecordList.add(largeRecord);
				}
				// Publishes the trial rows in response order; an empty trialRespList publishes an
				// empty list.
				ItemListHolder.setItems(trialRecordList);
			}
		}
		return null;
	}
	
	
	/**
	 * Ignores its parameter, which is always null here, and reports this.result instead.
	 * Dismissing first means the dialog is already closed when the listener runs.
	 */
	protected void deliverResult(ApiResult result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		listener.onResult(this.result);
	}

	@Override
	protected ApiResult doInBackground(String... params) {
		return this.loadBonusTrial(params);
	}

	@Override
	protected void onPostExecute(ApiResult result) {
		this.deliverResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}

}
