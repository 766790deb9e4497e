/*
 * Loads a maturity-payment trial for one policy, along with the COUNTRY and CAREER option lists,
 * in the background. It publishes the results into shared static holders. Three requests run in
 * sequence on the worker thread, and the names from the two lookups are gathered into itemList1
 * and itemList2. Nothing is published unless the main trial succeeds. Each lookup list is
 * published only if its own request also succeeded. The listener then receives the main trial
 * result from the result field after the dialog is dismissed.
 */
package com.daldetro.ebz.policy.task2;

import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.entity.PolicyDetail3;
import com.daldetro.ebz.policy.entity.PolicyProduct;
import com.daldetro.ebz.policy.entity.model.GlobalStore;
import com.daldetro.ebz.policy.entity.model.ItemCache;
import com.daldetro.ebz.policy.entity.model.ItemInfo;
import com.daldetro.ebz.policy.entity.model.ItemListHolder;
import com.daldetro.ebz.policy.entity.model.LargeRecord;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 保单详情测算队列类
 * 
 * @className: PolicyDetailTask
 */
public class PolicyDetailTask extends AsyncTask<String, Integer, ApiResult> {
	private RatingDialog progressDialog;
	/**
	 * Overwritten by the main trial request. This field, not the doInBackground return value, is
	 * what the listener receives.
	 */
	private ApiResult result = new ApiResult();
	private PolicyDetailListener listener;
	/**
	 * Collects country names from the COUNTRY lookup. Because an AsyncTask instance runs only
	 * once, this list starts empty for each run.
	 */
	private List<String> itemList1 = new ArrayList<String>();
	/**
	 * Collects career names from the CAREER lookup, in response order.
	 */
	private List<String> itemList2 = new ArrayList<String>();

	public PolicyDetailTask(Context context, PolicyDetailListener listener) {
		this.listener = listener;
		progressDialog = new RatingDialog(context);
	}

	/**
	 * Expects params[0] to be the contract number and params[1] to be a decimal index into
	 * SessionData.getPrimaryPolicies(). It always returns null; the outcome is carried by the
	 * result field and the static holders.
	 */
	protected ApiResult loadDetail(String... params) {
		String cntrNo = params[0];
		// Parsed before the null check, so a non-numeric index throws NumberFormatException even
		// when no policies are loaded.
		int position = Integer.parseInt(params[1]);
		List<PolicyContract> policyDetails = SessionData
				.getPrimaryPolicies();
		if (policyDetails == null) {
			result = RequestHelper.createNetworkError();
			result.setSuccess(false);
			return null;
		}
		// Preconditions: the index is in range, the policy has a holder, and it has at least one
		// insured. Otherwise an exception is thrown before any request is made.
		PolicyContract detail = policyDetails.get(position);

		PolicyDetail3 status = detail.getHolder();
		// holderNo and holderId are both taken from getHolderCustNo, so the same value is sent
		// under two keys.
		String holderNo = status.getHolderCustNo();
		String holderName = status.getName();
		String holderId = status.getHolderCustNo();
		String insuredNo = detail.getInsureds().get(0).getCustNo();
		// Only the first insured is used; insuredNo and ipsnNo both come from its customer number.
		List<PolicyProduct> products = detail.getInsureds();
		String insuredId = products.get(0).getInsuredName();
		
		String insuredName = products.get(0).getName();
		String ipsnNo = products.get(0).getCustNo();

		String custType = detail.getCustType();
		String branchNo = detail.getBranchNo();

		Map<String, Object> data = new HashMap<String, Object>();
		data.put("trialType", "manqijin");
		data.put("mtnItemCode", "EA");
		data.put("mtnSubItemCode", "EA01");
		data.put("polNo", cntrNo);
		data.put("branchNo", branchNo);
		data.put("holderNo", holderNo);
		data.put("holderName", holderName);
		data.put("holderId", holderId);
		data.put("insuredNo", insuredNo);
		data.put("insuredId", insuredId);
		data.put("insuredName", insuredName);
		data.put("ipsnNo", ipsnNo);
		data.put("custType", custType);
		// Sent as an empty list, so the server receives the key with no entries.
		data.put("item", new ArrayList<Object>());
		String url = "mobile/business/policyMtn.do?method=policyEMtnTrialManqijin";
		try {
			result = RequestHelper.request(url, data);
		} catch (IOException e) {
			result = RequestHelper.createNetworkError();
		}

		// Both lookups run whatever the outcome of the main trial, and they share one endpoint
		// that is distinguished by the type parameter.
		ApiResult countryResult = new ApiResult();
		Map<String, Object> countryParams = new HashMap<String, Object>();
		countryParams.put("type", "COUNTRY");
		String countryUrl = "mobile/business/policyQuery.do?method=queryCommonInfo";
		try {
			countryResult = RequestHelper.request(countryUrl, countryParams);
		} catch (IOException e) {
			countryResult = RequestHelper.createNetworkError();
		}
		// A failed lookup normally has no data, so nothing is added and itemList1 stays empty.
		HashMap countryData = (HashMap) countryResult.getData();
		if (countryData != null) {
			List list = (List) countryData.get("commonInfoList");
			if (list != null) {
				for (int i = 0; i < list.size(); i++) {
					String name = (String) ((HashMap) list.get(i)).get("name");
					itemList1.add(name);
				}
			}
		}

		ApiResult careerResult = new ApiResult();
		Map<String, Object> careerParams = new HashMap<String, Object>();
		careerParams.put("type", "CAREER");
		String careerUrl = "mobile/business/policyQuery.do?method=queryCommonInfo";
		try {
			careerResult = RequestHelper.request(careerUrl, careerParams);
		} catch (IOException e) {
			careerResult = RequestHelper.createNetworkError();
		}
		// Same parsing as the country lookup. Entries missing a name add null to itemList2.
		HashMap careerData = (HashMap) careerResult.getData();
		if (careerData != null) {
			List list = (List) careerData.get("commonInfoList");
			if (list != null) {
				for (int i = 0; i < list.size(); i++) {
					String name = (String) ((HashMap) list.get(i)).get("name");
					itemList2.add(name);
				}
			}
		}
		
		// Gates all publishing on the main trial. A successful lookup is discarded if the trial
		// failed.
		if(result != null && result.isSuccess()){
			//setItems1
			if(countryResult != null && countryResult.isSuccess()){
				GlobalStore.setItems1(itemList1);
			}
			//setItems2
			if(careerResult != null && careerResult.isSuccess()){
				GlobalStore.setItems2(itemList2);
			}
			
			Map<String, Object> resultData = new HashMap<String, Object>();
			resultData = result.getData();
			
			//bankAccountList
			List bankAccountList = new ArrayList();
			// A successful trial response must contain bankAccountList; a missing key throws at
			// size().
			bankAccountList = (List) resultData.get("bankAccountList");
			String bankAccId = "";
			String bankAcctNo = "";
			String bankAcctName = "";
			String bankName = "";
			String bankCode = "";
			String ecNo = "";
			List<ItemInfo> accountList = new ArrayList<ItemInfo>();
			// Builds one ItemInfo per account. A key absent from an entry becomes a null field.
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
			ItemCache.setItems(accountList);
			
			//province + city
			String province = (String) resultData.get("province");
			String city = (String) resultData.get("city");
			GlobalStore.setText1(province);
			GlobalStore.setText2(city);
			
			//多条字段:bonusAccBiz
			List bonusAccBiz = new ArrayList();
			// A successful response must also contain bonusAccBiz; a missing key throws at size().
			bonusAccBiz = (List) resultData.get("bonusAccBiz");
			List<LargeRecord> bonusAccBizList = new ArrayList<LargeRecord>();
			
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
			List<String> list = new ArrayList<String>();
			for (int i = 0; i < bonusAccBiz.size(); i++) {
				// Unlike the bank list, entries here are cast to Map, so any Map implementation is
				// accepted.
				accId = (String) ((Map) bonusAccBiz.get(i)).get("accId");
				accNo = (String) ((Map) bonusAccBiz.get(i)).get("accNo");
				accOpenDate = (String) ((Map) bonusAccBiz.get(i)).get("accOpenDate");
				bonusDate = (String) ((Map) bonusAccBiz.get(i)).get("bonusDate");
				termDate = (String) ((Map) bonusAccBiz.get(i)).get("termDate");
				balance = (String) ((Map) bonusAccBiz.get(i)).get("balance");
				interest = (String) ((Map) bonusAccBiz.get(i)).get("interest");
				// Written inside the loop, so after it ends text5 and text6 hold the last entry's
				// balance and interest. For example, with three entries, the third entry's values
				// remain. An empty list leaves these holders untouched.
				GlobalStore.setText5(balance);
				GlobalStore.setText6(interest);
				intCalType = (String) ((Map) bonusAccBiz.get(i)).get("intCalType");
				accTypeCode = (String) ((Map) bonusAccBiz.get(i)).get("accTypeCode");
				lastSettleInt = (String) ((Map) bonusAccBiz.get(i)).get("lastSettleInt");
				ttlPsnAmt = (String) ((Map) bonusAccBiz.get(i)).get("ttlPsnAmt");
				corpus = (String) ((Map) bonusAccBiz.get(i)).get("corpus");
				payStd = (String) ((Map) bonusAccBiz.get(i)).get("payStd");
				plcNo = (String) ((Map) bonusAccBiz.get(i)).get("plcNo");
				payDate = (String) ((Map) bonusAccBiz.get(i)).get("payDate");
				payAge = (String) ((Map) bonusAccBiz.get(i)).get("payAge");
				isIncr = (String) ((Map) bonusAccBiz.get(i)).get("isIncr");
				incrRate = (String) ((Map) bonusAccBiz.get(i)).get("incrRate");
				isdeposit = (String) ((Map) bonusAccBiz.get(i)).get("isdeposit");
				firstpayamt = (String) ((Map) bonusAccBiz.get(i)).get("firstpayamt");
				realintrate = (String) ((Map) bonusAccBiz.get(i)).get("realintrate");
				asmintrate = (String) ((Map) bonusAccBiz.get(i)).get("asmintrate");
				dpstintrate = (String) ((Map) bonusAccBiz.get(i)).get("dpstintrate");
				isdpst = (String) ((Map) bonusAccBiz.get(i)).get("isdpst");
				subsprmplcno = (String) ((Map) bonusAccBiz.get(i)).get("subsprmplcno");
				principaltype = (String) ((Map) bonusAccBiz.get(i)).get("principaltype");
				yield = (String) ((Map) bonusAccBiz.get(i)).get("yield");
				dpstint = (String) ((Map) bonusAccBiz.get(i)).get("dpstint");
				bearintmtd = (String) ((Map) bonusAccBiz.get(i)).get("bearintmtd");
				bearintdate = (String) ((Map) bonusAccBiz.get(i)).get("bearintdate");
				ensPayYear = (String) ((Map) bonusAccBiz.get(i)).get("ensPayYear");
				mtnNo = (String) ((Map) bonusAccBiz.get(i)).get("mtnNo");
				mtnInfoLstId = (String) ((Map) bonusAccBiz.get(i)).get("mtnInfoLstId");
				firstpaytimes = (String) ((Map) bonusAccBiz.get(i)).get("firstpaytimes");
				// All 34 arguments are positional Strings, so their order must match the
				// LargeRecord constructor.
				LargeRecord largeRecord = new LargeRecord(accId, accNo,
						accOpenDate, bonusDate, termDate, balance, interest,
						intCalType, accTypeCode, lastSettleInt, ttlPsnAmt,
						corpus, payStd, plcNo, payDate, payAge, isIncr,
						incrRate, isdeposit, firstpayamt, realintrate,
						asmintrate, dpstintrate, isdpst, subsprmplcno,
						principaltype, yield, dpstint, bearintmtd, bearintdate,
						ensPayYear, mtnNo, mtnInfoLstId, firstpaytimes);
				bonusAccBizList.add(largeRecord);
			}
			ItemListHolder.setItems(bonusAccBizList);
		}
		return null;
	}
	
	/**
	 * Ignores its null parameter and passes this.result to the listener after the dialog is
	 * dismissed.
	 */
	protected void deliverResult(ApiResult result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		listener.onPolicyDetailLoaded(this.result);
	}

	@Override
	protected ApiResult doInBackground(String... params) {
		return this.loadDetail(params);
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
