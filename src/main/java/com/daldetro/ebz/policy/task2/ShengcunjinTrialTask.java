/*
 * Runs a Shengcunjin trial for one of the session's primary policies and loads the lookup lists
 * and account data that go with it. runShengcunjinTrial picks the policy by index, sends the trial
 * request, then makes two queryCommonInfo calls for country and career names. Only when the trial
 * succeeds does it publish into static stores: name lists into GlobalStore, bank accounts into
 * ItemCache, province and city into GlobalStore, and bonus account records into ItemListHolder.
 * finish then dismisses the dialog and hands the trial result to a TrialCallback, by which time
 * those stores are filled.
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

public class ShengcunjinTrialTask extends AsyncTask{
	
	private TrialCallback callback;
	/**
	 * Filled from the COUNTRY lookup; starts empty on each run because an AsyncTask instance
	 * executes only once.
	 */
	private List<String> countries = new ArrayList<String>();
	/**
	 * Filled from the CAREER lookup in the same way.
	 */
	private List<String> careers = new ArrayList<String>();
	private RatingDialog dialog;
	/**
	 * Stays the default object only when a null policy list or entry sets its success flag to
	 * false; otherwise it holds the trial response or an error result.
	 */
	private ApiResult result = new ApiResult();
	
	public ShengcunjinTrialTask(Context context,TrialCallback callback){
		
		dialog = new RatingDialog(context);
		this.callback = callback;
		
	}
	
	@SuppressWarnings("unchecked")
	protected ApiResult runShengcunjinTrial(String... params){
		
		String polNo = params[0];
		int i = Integer.parseInt(params[1]);
		List<PolicyContract> policyContracts = SessionData.getPrimaryPolicies();
		// A missing policy list or entry marks the default result failed and stops before any
		// request is sent.
		if(policyContracts == null){
			result.setSuccess(false);
			return null;
		}
		PolicyContract policyContract = policyContracts.get(i);
		if(policyContract == null){
			result.setSuccess(false);
			return null;
		}
		PolicyDetail3 detail = policyContract.getHolder();
		
		List<PolicyProduct> policyProducts = policyContract.getInsureds();
		
		String holderNo = detail.getHolderCustNo();
		String holderName = detail.getName();
		String holderId = detail.getHolderCustNo();
		
		// The first insured supplies all insured fields, so the policy must have at least one
		// insured.
		String insuredNo = policyProducts.get(0).getCustNo();
		String insuredId = policyProducts.get(0).getInsuredName();
		String insuredName = policyProducts.get(0).getName();
		
		String custType = policyContract.getCustType();
		
		String branchNo = policyContract.getBranchNo();
		
		Map<String, Object> data = new HashMap<String, Object>();
		// The trial type and both maintenance codes are fixed for this task.
		data.put("trialType", "shengcunjin");
		data.put("mtnItemCode", "EA");
		data.put("mtnSubItemCode", "EA");
		data.put("polNo", polNo);
		data.put("branchNo", branchNo);
		data.put("holderNo", holderNo);
		data.put("holderName", holderName);
		data.put("holderId", holderId);
		data.put("insuredNo", insuredNo);
		data.put("insuredId", insuredId);
		data.put("insuredName", insuredName);
		
		// Looked up by the same index i; if it is null no request is sent and the callback
		// receives a network-error result.
		String ipsnNo = PolicyContract.getFirstInsuredCustNo(i);
		if(ipsnNo == null){
			result = RequestHelper.createNetworkError();
			return null;
		}
		
		data.put("ipsnNo", ipsnNo);
		data.put("custType", custType);
		
		ArrayList<String> list = new ArrayList<String>();
		
		// Sent as an empty list.
		data.put("item", list);
		
		try {
			
			result = RequestHelper.request("mobile/business/policyMtn.do?method=policyEMtnTrialShengcunjin", data);
		
		} catch (IOException e) {
			
			result = RequestHelper.createNetworkError();
		}
		
		// The two lookups below run whether or not the trial succeeded, and their failures never
		// change result.
		ApiResult countryResult = new ApiResult();	
		
		Map<String, Object> countryParams = new HashMap<String, Object>();
		
		countryParams.put("type", "COUNTRY");
		
		try {
			
			countryResult = RequestHelper.request("mobile/business/policyQuery.do?method=queryCommonInfo", countryParams);
			
		} catch (IOException e) {
			
			countryResult = RequestHelper.createNetworkError();
			
		}
		
		HashMap<String, Object> countryData = new HashMap<String, Object>();
		
		// A lookup with no data map leaves countries empty; each entry's "name" must be a String.
		countryData = (HashMap<String, Object>) countryResult.getData();
		
		if(countryData!=null){
			
			List<HashMap<String, Object>> countryInfoList = new ArrayList<HashMap<String, Object>>();
			
			countryInfoList = (List<HashMap<String, Object>>) countryData.get("commonInfoList");
			
			if(countryInfoList!=null){
				
				for(int i1=0;i1<countryInfoList.size();i1++){
					
					HashMap<String, Object> countryInfo = new HashMap<String, Object>();
				
					countryInfo = countryInfoList.get(i1);
					
					String name = (String) countryInfo.get("name");
					
					countries.add(name);
					
				}
			}
			
		}
		
		ApiResult careerResult = new ApiResult();
		
		Map<String, Object> careerParams = new HashMap<String, Object>();
		
		// Same shape as the country lookup, with type CAREER.
		careerParams.put("type", "CAREER");
		
		try {
			
			careerResult = RequestHelper.request("mobile/business/policyQuery.do?method=queryCommonInfo", careerParams);
			
		} catch (IOException e) {
			
			careerResult = RequestHelper.createNetworkError();
			
		}
		
		
		HashMap<String, Object> careerData = new HashMap<String, Object>();
		
		careerData = (HashMap<String, Object>) careerResult.getData();
		
		if(careerData!=null){
			
			List<HashMap<String, Object>> careerInfoList = new ArrayList<HashMap<String, Object>>();
			
			careerInfoList = (List<HashMap<String, Object>>) careerData.get("commonInfoList");
			
			if(careerInfoList!=null){
				
				for(int i2=0;i2<careerInfoList.size();i2++){
					
					HashMap<String, Object> careerInfo = new HashMap<String, Object>();
					
					careerInfo = careerInfoList.get(i2);
					
					String name = (String) careerInfo.get("name");
					
					careers.add(name);
					
				}
				
			}
			
		}

		
		// A failed trial returns here, so none of the stores below are updated and their earlier
		// contents remain.
		if(result == null || !result.isSuccess()){
			
			return null;
			
		}else{
			
			// Each name list is published only if its own lookup succeeded, so one can be updated
			// without the other.
			if(countryResult != null && countryResult.isSuccess()){
			
				GlobalStore.setItems1(countries);
			
			}
			
			if(careerResult != null && careerResult.isSuccess()){
				
				GlobalStore.setItems2(careers);
			}
			
			
			HashMap<String, Object> dataMap = new HashMap<String, Object>();
			
			dataMap = (HashMap<String, Object>) result.getData();
			
			List<HashMap<String, Object>> listStr = new ArrayList<HashMap<String, Object>>();
			
			// The trial data must include "bankAccountList" and "bonusAccBiz" lists of maps whose
			// values are Strings or null; any other type makes a cast throw.
			listStr = (List<HashMap<String, Object>>) dataMap.get("bankAccountList");
			
			List<ItemInfo> lists =new ArrayList<ItemInfo>();
			
			//银行账户列表
			for(int ii =0; ii<listStr.size();ii++){
			
				HashMap<String, Object> strMap = new HashMap<String, Object>();
				
				strMap = listStr.get(ii);
				String id = (String) strMap.get("id");
				String accountNo = (String) strMap.get("accountNo");
				String accountName = (String) strMap.get("accountName");
				String bankName1 = (String) strMap.get("bankName");	
				String bankCode = (String) strMap.get("bankCode");
				
				String ecNo = (String) strMap.get("ecNo");
	
				// Each map becomes one ItemInfo, in server order, built from six of its fields.
				lists.add(new ItemInfo(id, accountNo, accountName, bankName1,bankCode,ecNo));
			
			}
			
			// Replaces the cached account list with this run's accounts.
			ItemCache.setItems(lists);
			
			//省份和城市
			
			String province = (String)dataMap.get("province");	
			String city = (String)dataMap.get("city");
			
			// province and city are stored as read, null if the response omits them.
			GlobalStore.setText1(province);
			GlobalStore.setText2(city);
	
			List<Map<String,Object>> bonusList = new ArrayList<Map<String,Object>>();
			bonusList = (List<Map<String,Object>>) dataMap.get("bonusAccBiz");
			
			List<LargeRecord> bonuslist1 = new ArrayList<LargeRecord>();
			for(int ii =0; ii<bonusList.size(); ii++){
				
				Map<String, Object> strMap = new HashMap<String, Object>();
				
				strMap = bonusList.get(ii);
				
				String accId = (String) strMap.get("accId");
				String accNo = (String) strMap.get("accNo");
				String accOpenDate = (String) strMap.get("accOpenDate");
				
				String bonusDate = (String) strMap.get("bonusDate");
				String termDate = (String) strMap.get("termDate");
				
				String balance = (String) strMap.get("balance");
				String interest = (String) strMap.get("interest");	
				String intCalType = (String) strMap.get("intCalType");
				
				String accTypeCode = (String) strMap.get("accTypeCode");
				String lastSettleInt = (String) strMap.get("lastSettleInt");
				String ttlPsnAmt = (String) strMap.get("ttlPsnAmt");
				
				String corpus = (String) strMap.get("corpus");
				String payStd = (String) strMap.get("payStd");
				String plcNo = (String) strMap.get("plcNo");
				
				String payDate = (String)strMap.get("payDate");
				String payAge = (String) strMap.get("payAge");
				String isIncr = (String) strMap.get("isIncr");
				
				String incrRate = (String) strMap.get("incrRate");
				String isdeposit = (String) strMap.get("isdeposit");
				String firstpayamt = (String) strMap.get("firstpayamt");
				
				String realintrate = (String) strMap.get("realintrate");
				String asmintrate = (String) strMap.get("asmintrate");
				String dpstintrate = (String) strMap.get("dpstintrate");
				
				
				String isdpst = (String) strMap.get("isdpst");
				String subsprmplcno = (String) strMap.get("subsprmplcno");
				String principaltype = (String) strMap.get("principaltype");
				
				String yieldRate = (String) strMap.get("yield");
				String dpstint = (String) strMap.get("dpstint");
				String bearintmtd = (String) strMap.get("bearintmtd");
				String bearintdate = (String)strMap.get("bearintdate");
				
				String ensPayYear = (String) strMap.get("ensPayYear");
				String mtnNo =(String) strMap.get("mtnNo");
				String mtnInfoLstId = (String) strMap.get("mtnInfoLstId");
				String firstpaytimes = (String)strMap.get("firstpaytimes");
				
				// The 34 values are passed by position, so adding or reordering a field means
				// changing this call and the LargeRecord constructor together; the "yield" value
				// goes in as yieldRate.
				bonuslist1.add(new LargeRecord(accId, accNo, accOpenDate,
						bonusDate, termDate, balance, interest, intCalType,
						accTypeCode, lastSettleInt, ttlPsnAmt, corpus, payStd,
						plcNo, payDate, payAge, isIncr, incrRate, isdeposit, 
						firstpayamt, realintrate, asmintrate, dpstintrate, isdpst, 
						subsprmplcno, principaltype, yieldRate, dpstint, bearintmtd,
						bearintdate, ensPayYear, mtnNo, mtnInfoLstId, firstpaytimes));
				
			}
			
			// Publishes the bonus account records in server order.
			ItemListHolder.setItems(bonuslist1);
			
			
		}
		
		return null;
		
	}
	
	protected void finish(ApiResult result){
		
		super.onPostExecute(result);
		
		dialog.dismiss();
		
		// The trial outcome comes from the field; the parameter is the null returned by
		// doInBackground.
		callback.onResult(this.result);
		
	}
	
	@Override
	protected void onPreExecute() {
		
		super.onPreExecute();
		
		dialog.show();
		
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		
		// All arguments are copied, but only the first two are read.
		String[] args = new String[params.length];
		
		for(int i=0; i<args.length; i++){
			
			args[i] = (String)params[i];
		}
		
		return runShengcunjinTrial(args);
		
	}
	
	@Override
	protected void onPostExecute(Object result) {
		
		finish((ApiResult) result);
		
	}
}
