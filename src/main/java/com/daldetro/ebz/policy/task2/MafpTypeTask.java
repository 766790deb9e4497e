/*
 * Fetches the mtnMafpType trial for a policy in the background behind a RatingDialog and reports
 * to a MafpTypeCallback. On success it replaces ItemCache's items with the response's bank
 * accounts. It also writes province and city to GlobalStore text1 and text2 and the four Mafp
 * values to text9 to text12. The callback receives the result field, which fetchMafpType sets from
 * the response or from a network error.
 */
package com.daldetro.ebz.policy.task2;

import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.policy.entity.model.GlobalStore;
import com.daldetro.ebz.policy.entity.model.ItemCache;
import com.daldetro.ebz.policy.entity.model.ItemInfo;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MafpTypeTask extends AsyncTask{

	private MafpTypeCallback callback;		//页面响应回调接口
	/**
	 * Unlike the sibling tasks this starts null; fetchMafpType assigns it before anything reads
	 * it.
	 */
	private ApiResult result;		//接口返回结果
	private RatingDialog dialog; //请求过程进度条
		
	public MafpTypeTask(Context context,MafpTypeCallback callback){
			dialog = new RatingDialog(context);
			this.callback = callback;
	}
	
	/**
	 * params[0] is the policy number and params[1] is the branch number, and both are sent
	 * unchanged; the method returns null.
	 */
	protected ApiResult fetchMafpType(String... params) {
		String polNo = params[0];
		String branchNo = params[1];
		Map<String, Object> trialParams = new HashMap<String, Object>();
		trialParams.put("polNo", polNo);
		trialParams.put("branchNo", branchNo);
		try {
			result = RequestHelper.request("mobile/business/mtnMafpType.do?method=mtnMafpTypeTrial", trialParams);
		} catch (IOException e) {
			result = RequestHelper.createNetworkError();
		}
		
		if(result != null && result.isSuccess()){
			Map<String,Object> map = result.getData();
			List dataList = (List) (map.get("bankAccountList"));
			String province = (String) map.get("province");
			String city  = (String) map.get("city");
			String sysNo = (String)map.get("sysNo");
			String mafpAmnt = (String)map.get("mafpAmnt");
			String mafpInterest = (String)map.get("mafpInterest");
			String mafpNum = (String)map.get("mafpNum");

			List<ItemInfo> accounts = new ArrayList<ItemInfo>();

			// When bankAccountList is missing, ItemCache still receives a list, an empty one.
			if(dataList!=null){
				for (int i = 0; i < dataList.size(); i++) {
					String id = (String) ((HashMap) dataList.get(i)).get("id");
					String accountNo = (String) ((HashMap) dataList.get(i)).get("accountNo");
					String accountName = (String) ((HashMap) dataList.get(i)).get("accountName");
					String bankName = (String) ((HashMap) dataList.get(i)).get("bankName");
					String bankCode = (String) ((HashMap) dataList.get(i)).get("bankCode");
					String ecNo = (String) ((HashMap) dataList.get(i)).get("ecNo");
					accounts.add(new ItemInfo(id, accountNo, accountName, bankName,bankCode,ecNo));
				}
			}
			
			ItemCache.setItems(accounts);
			
			GlobalStore.setText1(province);
			GlobalStore.setText2(city);
			GlobalStore.setText9(sysNo);
			GlobalStore.setText10(mafpAmnt);
			GlobalStore.setText11(mafpInterest);
			GlobalStore.setText12(mafpNum);
		}
		return null;
	}
	
	protected void deliverResult(ApiResult result){
		super.onPostExecute(result);
		dialog.dismiss();
		// Passes the field, not the null parameter that came from doInBackground.
		callback.onResult(this.result);
	}
	
	/**
	 * Forwards progress values to the base class; no progress is shown in the dialog.
	 */
	protected void updateProgress(Integer... values){
		super.onProgressUpdate(values);
	}
	
	@Override
	protected ApiResult doInBackground(Object... params) {
		// A non-String argument throws ArrayStoreException while the String[] is built.
		return fetchMafpType(java.util.Arrays.copyOf(params, params.length, String[].class));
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

	@Override
	protected void onProgressUpdate(Object... values) {
		updateProgress((Integer[])values);
	}
}
