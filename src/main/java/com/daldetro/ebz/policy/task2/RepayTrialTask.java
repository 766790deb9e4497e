/*
 * Runs the policy repayment trial in the background behind a RatingDialog and, on success, spreads
 * the response over four shared stores before it calls RepayTrialCallback. Bank accounts go to
 * ItemCache and province and city go to GlobalStore. The interest block's header fields and
 * mioRecList go to RecordStore, and the balance block's go to RecordCache. RepaymentSubmitTask
 * later reads the selected account and one of the two record lists from these stores, so this
 * trial has to finish before a submit. If the host Activity is finishing when the request ends,
 * nothing is delivered.
 */
package com.daldetro.ebz.policy.task2;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.policy.entity.PolicyFullDetail;
import com.daldetro.ebz.policy.entity.model.GlobalStore;
import com.daldetro.ebz.policy.entity.model.ItemCache;
import com.daldetro.ebz.policy.entity.model.ItemInfo;
import com.daldetro.ebz.policy.entity.model.RecordCache;
import com.daldetro.ebz.policy.entity.model.RecordStore;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 保单还款
 */

public class RepayTrialTask extends AsyncTask{

	private RepayTrialCallback callback;		//页面响应回调接口
	/**
	 * The callback receives this field; it is replaced either by the response or by a network
	 * error.
	 */
	private ApiResult result = new ApiResult();		//接口返回结果
	/**
	 * The constructor casts the given Context, so callers must pass an Activity or get a
	 * ClassCastException.
	 */
	private Activity activity;
	private RatingDialog dialog;

	public RepayTrialTask(Context context,RepayTrialCallback callback){
		activity  = (Activity) context;
		dialog = new RatingDialog(context);
		this.callback = callback;
	}

	/**
	 * params[0] is the policy number and params[1] is the branch number, and mtnType is fixed. The
	 * method returns null, leaving the outcome in the result field.
	 */
	@SuppressWarnings({ "unchecked" })
	protected ApiResult trialRepayment(String... params) {
		String polNo = params[0];
		String branchNo = params[1];
		Map<String, Object> trialParams = new HashMap<String, Object>();
		trialParams.put("polNo", polNo);
		trialParams.put("branchNo", branchNo);
		trialParams.put("mtnType", "baodanhuankuan");
		try {
			result = RequestHelper.request("mobile/business/policyMtn.do?method=policyMtnTrial_baodanhuankuan", trialParams);
		} catch (IOException e) {
			result = RequestHelper.createNetworkError();
		}

		if(result != null && result.isSuccess()){
			Map<String,Object> map = new HashMap<String,Object>();
			map = result.getData();
			List<String> accountList = new ArrayList<String>();

			// A successful response must include bankAccountList, interest and balance; only the
			// two mioRecList lists are checked for null.
			List dataList = (List) (map.get("bankAccountList"));

			List<ItemInfo> accounts = new ArrayList<ItemInfo>();

			for (int i = 0; i < dataList.size(); i++) {
				HashMap dataMap = (HashMap) (dataList.get(i));
				String id = (String) dataMap.get("id");
				String accountNo = (String) dataMap.get("accountNo");
				String accountName = (String) dataMap.get("accountName");
				String bankName = (String) dataMap.get("bankName");
				String bankCode = (String) dataMap.get("bankCode");
				String ecNo = (String) dataMap.get("ecNo");
				accounts.add(new ItemInfo(id, accountNo, accountName, bankName,	bankCode,ecNo));

			 
			}
			
			ItemCache.setItems(accounts);
			
			String province = (String)map.get("province");
			String city = (String)map.get("city");
			
			GlobalStore.setText1(province);
			GlobalStore.setText2(city);

			// Interest block: its header fields and records go to RecordStore.
			Map<String, Object> interest = (Map<String, Object>) map.get("interest");

			String interestCurrency = (String) interest.get("currency");//币种
			String interestMioMethod = (String) interest.get("mioMethod");//领取方式
			String interestExt = (String) interest.get("ext");
			
			// The slot order differs from the read order: text1 holds mioMethod, text2 holds ext
			// and text3 holds currency.
			RecordStore.setText2(interestExt);
			RecordStore.setText1(interestMioMethod);
			RecordStore.setText3(interestCurrency);
			
			List<PolicyFullDetail> interestList1 = new ArrayList<PolicyFullDetail>();

			List dataList1 = (List) (interest.get("mioRecList"));
			// Each record map becomes a PolicyFullDetail. The constructor takes its arguments in
			// its own order, starting with plnMioAmnt, not in the order the fields are read.
			if(dataList1!=null&&!dataList1.isEmpty()){
				for (int i = 0; i < dataList1.size(); i++) {

					String plnMioNo = (String) ((HashMap) dataList1.get(i)).get("plnMioNo");
					String polCode = (String) ((HashMap) dataList1.get(i)).get("polCode");
					String mioItem = (String) ((HashMap) dataList1.get(i)).get("mioItem");
					String currency = (String) ((HashMap) dataList1.get(i)).get("currency");//币种
					String plnMioDate = (String) ((HashMap) dataList1.get(i)).get("plnMioDate");
					String plnMioAmnt = (String) ((HashMap) dataList1.get(i)).get("plnMioAmnt");
					String acctBalance = (String) ((HashMap) dataList1.get(i)).get("acctBalance");
					String mioAmnt = (String) ((HashMap) dataList1.get(i)).get("mioAmnt");
					String mgrBranch = (String) ((HashMap) dataList1.get(i)).get("mgrBranch");
					String salesBranch = (String) ((HashMap) dataList1.get(i)).get("salesBranch");
					String salesCode = (String) ((HashMap) dataList1.get(i)).get("salesCode");
					String salesChannel = (String) ((HashMap) dataList1.get(i)).get("salesChannel");
					String applBranch = (String) ((HashMap) dataList1.get(i)).get("applBranch");
					String applDate = (String) ((HashMap) dataList1.get(i)).get("applDate");
					String hldrName = (String) ((HashMap) dataList1.get(i)).get("hldrName");
					String ipsnName = (String) ((HashMap) dataList1.get(i)).get("ipsnName");
					String ext  = (String) ((HashMap) dataList1.get(i)).get("ext");

					interestList1.add(new PolicyFullDetail(plnMioAmnt,hldrName,salesBranch,acctBalance,plnMioNo,ext,currency,mioAmnt,mioItem,
							ipsnName,applDate,applBranch,mgrBranch,plnMioDate,polCode,salesCode,salesChannel));
				}
			}
			
			// Always replaced, with an empty list when the response has no interest records.
			RecordStore.setRecords(interestList1);
			
			// Balance block: it has the same layout as interest and is stored in RecordCache with
			// the same slot order. RepaymentSubmitTask reads text3 and text2 of this store for its
			// currency and mioMethod fields.
			Map<String,Object> balance = (Map<String,Object>) map.get("balance");
			String balanceCurrency = (String) balance.get("currency");//币种
			String balanceMioMethod = (String) balance.get("mioMethod");//领取方式
			String balanceExt = (String) balance.get("ext");
			
			RecordCache.setText3(balanceCurrency);
			RecordCache.setText2(balanceExt);
			RecordCache.setText1(balanceMioMethod);
			
			List<PolicyFullDetail> interestList = new ArrayList<PolicyFullDetail>();

			List dataList2 = (List) (balance.get("mioRecList"));
			if(dataList2!=null&&!dataList2.isEmpty()){
				for (int i = 0; i < dataList2.size(); i++) {

					String plnMioNo = (String) ((HashMap) dataList2.get(i)).get("plnMioNo");
					String polCode = (String) ((HashMap) dataList2.get(i)).get("polCode");
					String mioItem = (String) ((HashMap) dataList2.get(i)).get("mioItem");
					String currency = (String) ((HashMap) dataList2.get(i)).get("currency");//币种
					String plnMioDate = (String) ((HashMap) dataList2.get(i)).get("plnMioDate");
					String plnMioAmnt = (String) ((HashMap) dataList2.get(i)).get("plnMioAmnt");
					String acctBalance = (String) ((HashMap) dataList2.get(i)).get("acctBalance");
					String mioAmnt = (String) ((HashMap) dataList2.get(i)).get("mioAmnt");
					String mgrBranch = (String) ((HashMap) dataList2.get(i)).get("mgrBranch");
					String salesBranch = (String) ((HashMap) dataList2.get(i)).get("salesBranch");
					String salesCode = (String) ((HashMap) dataList2.get(i)).get("salesCode");
					String salesChannel = (String) ((HashMap) dataList2.get(i)).get("salesChannel");
					String applBranch = (String) ((HashMap) dataList2.get(i)).get("applBranch");
					String applDate = (String) ((HashMap) dataList2.get(i)).get("applDate");
					String hldrName = (String) ((HashMap) dataList2.get(i)).get("hldrName");
					String ipsnName = (String) ((HashMap) dataList2.get(i)).get("ipsnName");
					String ext  = (String) ((HashMap) dataList2.get(i)).get("ext");

					interestList.add(new PolicyFullDetail(plnMioAmnt,hldrName,salesBranch,acctBalance,plnMioNo,ext,currency,mioAmnt,mioItem,
							ipsnName,applDate,applBranch,mgrBranch,plnMioDate,polCode,salesCode,salesChannel));
				}
			}
			
			// These balance records are what RepaymentSubmitTask sends when bizNo1 is "Y".
			RecordCache.setRecords(interestList);
		}

		return null;
	}
	
	/**
	 * When the Activity is null or finishing, it returns before dismissing the dialog or calling
	 * back, so no callback runs for a closing screen.
	 */
	protected void deliverResult(ApiResult result){
		super.onPostExecute(result);
		if(activity == null || activity.isFinishing()){
			return;
		}
		dialog.dismiss();
		callback.onResult(this.result);
	}
	@Override
	protected ApiResult doInBackground(Object... params) {
		// A non-String argument throws ArrayStoreException while the String[] is built.
		return trialRepayment(java.util.Arrays.copyOf(params, params.length, String[].class));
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
