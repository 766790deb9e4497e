/*
 * Runs the annuity trial calculation for one policy in the background and reports the reply to a
 * TrialNianjinCallback. queryTrialNianjin builds the request from the execute arguments and a
 * customer number from PolicyContract.getFirstInsuredCustNo. On success it unpacks the reply
 * through static setters: bank accounts into ItemCache, province and city into GlobalStore, and
 * trial records into ItemListHolder. Unlike the sibling tasks it keeps no result field. The
 * ApiResult returned by queryTrialNianjin flows through doInBackground into onPostExecute and on
 * to the callback, while the RatingDialog spans the request.
 */
package com.daldetro.ebz.policy.task2;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.entity.model.GlobalStore;
import com.daldetro.ebz.policy.entity.model.ItemCache;
import com.daldetro.ebz.policy.entity.model.ItemInfo;
import com.daldetro.ebz.policy.entity.model.ItemListHolder;
import com.daldetro.ebz.policy.entity.model.LargeRecord;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.policy.charge.PolicyChargeAboutActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 年金试算任务
 *
 */
public class TrialNianjinTask extends AsyncTask {
	private PolicyChargeAboutActivity activity;
	private RatingDialog progressDialog;
	private TrialNianjinCallback callback;
	private final String trialUrl = "mobile/business/policyMtn.do?method=policyMtnTrialNianjin";

	public TrialNianjinTask(PolicyChargeAboutActivity context, TrialNianjinCallback callback) {
		this.activity = context;
		this.progressDialog = new RatingDialog(context);
		this.callback = callback;
	}

	/**
	 * 年金试算
	 */
	protected ApiResult queryTrialNianjin(String... params) {
		// Params are position, cntrNo, polCode, branchNo in that order. Position must parse as an
		// int: execute("0", cntrNo, polCode, branchNo) gives 0, while "abc" throws
		// NumberFormatException.
		final int position = Integer.parseInt(params[0]);
		final String cntr_no = params[1];
		final String pol_code = params[2];
		final String branch_no = params[3];
		// The parsed position selects the ipsnNo through PolicyContract. That value goes into the
		// single entry of ipreCalUnMtn.
		final String str_ipsn_no = PolicyContract.getFirstInsuredCustNo(position);
		ApiResult response = null;
		Map<String, Object> requestData = new HashMap<String, Object>();
		// 项目代码
		requestData.put("mtnItemCode", "AA");
		// 子项目
		requestData.put("mtnSubItemCode", "AA");
		// 试算类型
		requestData.put("trialType", "nianjin");
		// ipreCalUnMtn is a list holding exactly one map, built from ipsnNo, cntrNo, polCode and
		// branchNo.
		List<Map<String, Object>> ipreCalUnMtn = new ArrayList<Map<String, Object>>();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("ipsnNo", str_ipsn_no);
		map.put("cntrNo", cntr_no);
		map.put("polCode", pol_code);
		map.put("branchNo", branch_no);
		ipreCalUnMtn.add(map);
		requestData.put("ipreCalUnMtn", ipreCalUnMtn);
		try {
			 response = RequestHelper.request("mobile/business/policyMtn.do?method=policyMtnTrialNianjin", requestData);
			// Only a non-null successful reply is unpacked. A failed reply is returned unchanged,
			// and a null reply leads to null reaching the callback.
			if (response != null && response.isSuccess()) {
				Map<String, Object> result = new HashMap<String, Object>();
				result = response.getData();
				List<String> ecNoList = new ArrayList<String>();
				// A successful reply must contain both bankAccountList and trialRespList, since
				// size() is called on each. Each element is read as a map of string values.
				List<HashMap<String, String>> bankAccountList = (List<HashMap<String, String>>) result
						.get("bankAccountList");
				List<ItemInfo> listarr = new ArrayList<ItemInfo>();
				for (int i = 0; i < bankAccountList.size(); i++) {
					HashMap<String, String> bankAccount = bankAccountList.get(i);
					String id = bankAccount.get("id");
					String accountNo = bankAccount.get("accountNo");
					String accountName = bankAccount.get("accountName");
					String bankName = bankAccount.get("bankName");
					String bankCode = bankAccount.get("bankCode");
					String ecNo = bankAccount.get("ecNo");
					listarr.add(new ItemInfo(id, accountNo, accountName, bankName, bankCode, ecNo));

				}
				// Hands the ItemInfo list to ItemCache before province and city are stored, all
				// still on the background thread.
				ItemCache.setItems(listarr);
				String province = (String) result.get("province");
				String city = (String) result.get("city");
				GlobalStore.setProvince(province);
				GlobalStore.setCity(city);
				List<HashMap<String, String>> trialRespList = new ArrayList<HashMap<String, String>>();
				List<LargeRecord> listobj = new ArrayList<LargeRecord>();
				trialRespList = (List<HashMap<String, String>>) result.get("trialRespList");
				// Each trial record is copied field by field into a LargeRecord, whose arguments
				// are passed in the same order the keys are read here. Adding a field therefore
				// means keeping the read and the constructor argument in step.
				for (int j = 0; j < trialRespList.size(); j++) {
					String accId = trialRespList.get(j).get("accId");
					String accNo = trialRespList.get(j).get("accNo");
					String accOpenDate = trialRespList.get(j).get("accOpenDate");
					String bonusDate = trialRespList.get(j).get("bonusDate");
					String termDate = trialRespList.get(j).get("termDate");
					String balance = trialRespList.get(j).get("balance");
					String interest = trialRespList.get(j).get("interest");
					String intCalType = trialRespList.get(j).get("intCalType");
					String accTypeCode = trialRespList.get(j).get("accTypeCode");
					String lastSettleInt = trialRespList.get(j).get("lastSettleInt");
					String ttlPsnAmt = trialRespList.get(j).get("ttlPsnAmt");
					String corpus = trialRespList.get(j).get("corpus");
					String payStd = trialRespList.get(j).get("payStd");
					String plcNo = trialRespList.get(j).get("plcNo");
					String payDate = trialRespList.get(j).get("payDate");
					String payAge = trialRespList.get(j).get("payAge");
					String isIncr = trialRespList.get(j).get("isIncr");
					String incrRate = trialRespList.get(j).get("incrRate");
					String isdeposit = trialRespList.get(j).get("isdeposit");
					String firstpayamt = trialRespList.get(j).get("firstpayamt");
					String realintrate = trialRespList.get(j).get("realintrate");
					String asmintrate = trialRespList.get(j).get("asmintrate");
					String dpstintrate = trialRespList.get(j).get("dpstintrate");
					String isdpst = trialRespList.get(j).get("isdpst");
					String subsprmplcno = trialRespList.get(j).get("subsprmplcno");
					String principaltype = trialRespList.get(j).get("principaltype");
					String yield = trialRespList.get(j).get("yield");
					String dpstint = trialRespList.get(j).get("dpstint");
					String bearintmtd = trialRespList.get(j).get("bearintmtd");
					String bearintdate = trialRespList.get(j).get("bearintdate");
					String ensPayYear = trialRespList.get(j).get("ensPayYear");
					String mtnNo = trialRespList.get(j).get("mtnNo");
					String mtnInfoLstId = trialRespList.get(j).get("mtnInfoLstId");
					String firstpaytimes = trialRespList.get(j).get("firstpaytimes");
					listobj.add(new LargeRecord(accId, accNo, accOpenDate, bonusDate, termDate, balance, interest, intCalType, accTypeCode,
							lastSettleInt, ttlPsnAmt, corpus, payStd, plcNo, payDate, payAge, isIncr, incrRate, isdeposit, firstpayamt, realintrate,
							asmintrate, dpstintrate, isdpst, subsprmplcno, principaltype, yield, dpstint, bearintmtd, bearintdate, ensPayYear,
							mtnNo, mtnInfoLstId, firstpaytimes));
				}
				// Returning here hands the successful reply itself to doInBackground, and from
				// there to the callback.
				ItemListHolder.setItems(listobj);
				return response;
			}
		} catch (IOException e) {
			// An IOException can only come from the request, before any unpacking. It yields a
			// network-error ApiResult, and none of the holders are updated.
			response = RequestHelper.createNetworkError();
		}
		return response;
	}
	/**
	 * 年金试算结果
	 * @param result
	 */
	protected void handleResult(ApiResult result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		// The callback may receive null when the request returned no reply.
		callback.onResult(result);
	}
	/**
	 * 后台执行请求
	 */
	@Override
	protected Object doInBackground(Object... params) {
		// Arrays.copyOf with String[].class throws ArrayStoreException for a non-String argument,
		// so position must be passed as a String such as "3", not as an Integer.
		return queryTrialNianjin(java.util.Arrays.copyOf(params, params.length, String[].class));
	}
	/**
	 * 执行完后dismiss对话框
	 * @param result
	 */
	@Override
	protected void onPostExecute(Object result) {
		handleResult((ApiResult)result);
	}
	/**
	 *  UI主线程中调用,显示进度对话框
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}
}
