/*
 * Runs the recovery trial calculation for a policy on a background thread and turns the response
 * into values for a PolicyContractRecoverActivity. The payload is the list of bank accounts.
 * Extras carry province, city, the totals from oUNReinfoceCal, a nested list of BeneficiaryList
 * entries each holding BeneficiaryInfo rows, and, from SessionData, a name under the key holder
 * plus the comma-joined product names. Everything is written into the result field, which
 * handleResult passes to onDetailLoaded after dismissing the dialog.
 */
package com.daldetro.ebz.policy.async;

import android.os.AsyncTask;

import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.policy.entity.BeneficiaryInfo;
import com.daldetro.ebz.policy.entity.BeneficiaryList;
import com.daldetro.ebz.policy.entity.PolicyDocument;
import com.daldetro.ebz.policy.entity.PolicyProduct;
import com.daldetro.ebz.policy.entity.model.ItemInfo;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.policy.change.PolicyContractRecoverActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PolicyRecoverTrialTask extends AsyncTask {

	@SuppressWarnings({ "rawtypes", "unused", "unchecked", "static-access" })
	private PolicyContractRecoverActivity activity;
	private RatingDialog progressDialog;
	private ApiResult result = new ApiResult();

	@SuppressWarnings("unchecked")
	private ArrayList<ItemInfo> itemList = new ArrayList<ItemInfo>();

	public PolicyRecoverTrialTask(PolicyContractRecoverActivity activity) {
		this.activity = activity;
		progressDialog = new RatingDialog(activity);
	}


	/**
	 * Needs params[0] as the policy number and params[1] as the branch number. The trial type and
	 * both item codes are fixed values.
	 */
	protected ApiResult loadTrialDetail(String... params) {

		String polNo = params[0];
		String branchNo = params[1];
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("polNo", polNo);
		parameters.put("branchNo", branchNo);
		// request parameters
		parameters.put("trialType", "fuxiao");
		parameters.put("mtnItemCode", "91");
		parameters.put("mtnSubItemCode", "91");
	
		try {
			result = RequestHelper.request("mobile/business/policyMtn.do?method=policyEMtnTrialFuxiao", parameters);
		} catch (IOException e) {
			result = RequestHelper.createNetworkError();
		}
		// Parsing happens only on success; a null or failed response is handed to the activity
		// unchanged.
		if (result != null && result.isSuccess()) {
			Map<String, Object> resultMap = new HashMap<String, Object>();
			resultMap = result.getData();

			// 将账户信息存入list，并放入payLoad;
			List<HashMap<String, Object>> bankInfo = new ArrayList<HashMap<String, Object>>();
			// The casts below assume lists of maps whose values are strings. Each account entry
			// becomes one ItemInfo, in server order.
			bankInfo = (List<HashMap<String, Object>>) resultMap.get("bankAccountList");

			for (int i = 0; i < bankInfo.size(); i++) {
				String id = (String) bankInfo.get(i).get("id");
				String accountNo = (String) bankInfo.get(i).get("accountNo");
				String accountName = (String) bankInfo.get(i).get("accountName");
				String bankName = (String) bankInfo.get(i).get("bankName");
				String bankCode = (String) bankInfo.get(i).get("bankCode");
				String ecNo = (String) bankInfo.get(i).get("ecNo");
				itemList.add(new ItemInfo(id, accountNo, accountName, bankName, bankCode, ecNo));
			}
			result.setPayload(itemList);
			
			// Province and city are stored as separate extras exactly as received, with no '&'
			// splitting.
			String province = (String) resultMap.get("province");
			String city = (String) resultMap.get("city");
			result.putExtra("province", province);
			result.putExtra("city", city);
			Map<String, Object> reInfo = new HashMap<String, Object>();
			// Each total is copied one-to-one from oUNReinfoceCal into an extra with the same key
			// name, all as strings.
			reInfo = (Map<String, Object>) resultMap.get("oUNReinfoceCal");
			String cntrNo = (String) reInfo.get("cntrNo");
			String ttlOutPrem = (String) reInfo.get("ttlOutPrem");
			String ttlOutInt = (String) reInfo.get("ttlOutInt");
			String ttlRiderOutInt = (String) reInfo.get("ttlRiderOutInt");
			String ttlCvInt = (String) reInfo.get("ttlCvInt");
			String loanAmt = (String) reInfo.get("loanAmt");
			String outForceDate = (String) reInfo.get("outForceDate");
			String calIntNum = (String) reInfo.get("calIntNum");

			result.putExtra("cntrNo", cntrNo);
			result.putExtra("ttlOutPrem", ttlOutPrem);
			result.putExtra("ttlOutInt", ttlOutInt);
			result.putExtra("ttlRiderOutInt", ttlRiderOutInt);
			result.putExtra("ttlCvInt", ttlCvInt);
			result.putExtra("loanAmt", loanAmt);
			result.putExtra("outForceDate", outForceDate);
			result.putExtra("calIntNum", calIntNum);

			List<HashMap<String, Object>> unCalIntList = new ArrayList<HashMap<String, Object>>();
			unCalIntList = (List<HashMap<String, Object>>) reInfo.get("unCalReinforceInt");
			List<BeneficiaryList> unCalList = new ArrayList<BeneficiaryList>();

			// The conversion has two levels: each outer entry becomes a BeneficiaryList, and its
			// unCalOutInt rows become the BeneficiaryInfo list inside it, both in server order.
			for (int i = 0; i < unCalIntList.size(); i++) {
				String re_cntrNo = (String) unCalIntList.get(i).get("cntrNo");
				String re_polCode = (String) unCalIntList.get(i).get("polCode");
				String re_moneyinNum = (String) unCalIntList.get(i).get("moneyinNum");
				String re_calOutIntCnt = (String) unCalIntList.get(i).get("calOutIntCnt");
				List<BeneficiaryInfo> reList = new ArrayList<BeneficiaryInfo>();
				List<HashMap<String, Object>> unCalOutIntList = new ArrayList<HashMap<String, Object>>();
				unCalOutIntList = (List<HashMap<String, Object>>) unCalIntList.get(i).get("unCalOutInt");
				for (int j = 0; j < unCalOutIntList.size(); j++) {
					String plnmioDate = (String) unCalOutIntList.get(j).get("plnmioDate");
					String interest = (String) unCalOutIntList.get(j).get("interest");
					String mioItemCode = (String) unCalOutIntList.get(j).get("mioItemCode");
					String premium = (String) unCalOutIntList.get(j).get("premium");
					reList.add(new BeneficiaryInfo(plnmioDate, interest, mioItemCode, premium));
				}
				unCalList.add(new BeneficiaryList(re_cntrNo, re_polCode, re_moneyinNum, re_calOutIntCnt, reList));
			}
			result.putExtra("unCalReinforceInt", unCalList);
			// 查询客户信息
			PolicyDocument insured = SessionData.getInsured();

			// Without an insured document in the session, the whole result is replaced by a
			// network-error result, discarding the accounts and totals already filled in.
			if (insured == null) {

				result = RequestHelper.createNetworkError();

			} else {

				String holderName = insured.getDetail().getName();
				result.putExtra("holder", holderName);
				List<PolicyProduct> ipsnProducts = SessionData.getEndorsements();
				StringBuffer ipsnNoBuffer_t = new StringBuffer();
				// Each name is followed by a comma, so products A and B give "A,B," before the
				// trim below. With no products the string stays empty and no character is removed.
				for (int i = 0; i < ipsnProducts.size(); i++) {
					ipsnNoBuffer_t.append(ipsnProducts.get(i).getName()).append(",");
				}
				String ipsnInfo = ipsnNoBuffer_t.toString();
				// drop the trailing separator
				String ipsnInfos_t = ipsnInfo.length() > 0 ? ipsnInfo.substring(0, ipsnInfo.length() - 1) : ipsnInfo;

				result.putExtra("ipsnInfos_t", ipsnInfos_t);
			}
		}
		return null;
	}
	
	protected void handleResult(ApiResult result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		activity.onDetailLoaded(this.result);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return this.loadTrialDetail(java.util.Arrays.copyOf(params, params.length, String[].class));
	}

	@Override
	protected void onPostExecute(Object result) {
		this.handleResult((ApiResult) result);
	}


	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}

}
