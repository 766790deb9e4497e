/*
 * Loads a policy's bank accounts and the holder's province and city. Then, if no service-center
 * list is cached yet, it looks up the city's area code in the local database and fetches the
 * centers for it. Results go into shared static stores: GlobalStore text1 and text2 get province
 * and city, ItemCache gets the account list, and ServiceCenter gets the center list. The first
 * request's outcome stays in the result field, which handleResult passes to the BankAreaCallback
 * after dismissing the progress dialog.
 */
package com.daldetro.ebz.policy.async;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.model.ServiceCenter;
import com.daldetro.ebz.policy.entity.model.GlobalStore;
import com.daldetro.ebz.policy.entity.model.ItemCache;
import com.daldetro.ebz.policy.entity.model.ItemInfo;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankAreaLoadTask extends AsyncTask {

	@SuppressWarnings({ "rawtypes", "unused", "unchecked", "static-access" })
	private BankAreaCallback callback;
	private RatingDialog progressDialog;
	private ApiResult result = new ApiResult();

	public BankAreaLoadTask(Context context, BankAreaCallback callBack) {
		progressDialog = new RatingDialog(context);
		this.callback = callBack;

	}

	protected ApiResult loadBankAndArea(String... params) {

		// Holds two null entries unless a successful response supplies both parts.
		String[] provCity = new String[2];
		Map<String, Object> parameters = new HashMap<String, Object>();
		String ecNo = AppContext.getUserInfo().getEcNo();
		String polNo = params[0];
		String branchNo = params[1];
		parameters.put("polNo", polNo);
		parameters.put("branchNo", branchNo);
		parameters.put("ecNo", ecNo);
		try {
			result = RequestHelper.request("mobile/business/bank.do?method=queryBankInfo", parameters);

		} catch (IOException e) {
			// A network failure ends the task early with a network-error result and skips the
			// center lookup entirely.
			result = RequestHelper.createNetworkError();
			return null;
		}

		if (null == result) {
			result = RequestHelper.createNetworkError();
			return null;
		} else if (result.isSuccess()) {
			Map<String, Object> map = result.getData();
			String provAndCity = (String) map.get("provinceAndCity");
			if (TextUtils.isEmpty(provAndCity)) {
				result = RequestHelper.createNetworkError();
				return null;
			} else {
				// Expects exactly one '&'. For example, "A&B" gives province A and city B, while
				// "A" or "A&B&C" produce other lengths and become a network error.
				provCity = provAndCity.split("&");
				if (provCity.length == 2) {
					// Index 1 (city) goes to text2 and index 0 (province) to text1.
					GlobalStore.setText2(provCity[1]);
					GlobalStore.setText1(provCity[0]);
				} else {
					result = RequestHelper.createNetworkError();
					return null;
				}
			}
			List<HashMap<String, Object>> bankInfo = (List<HashMap<String, Object>>) map.get("bankList");
			List<ItemInfo> rreList = new ArrayList<ItemInfo>();
			for (int i = 0; i < bankInfo.size(); i++) {
				String id = (String) bankInfo.get(i).get("id");
				String accountNo = (String) bankInfo.get(i).get("accountNo");
				String accountName = (String) bankInfo.get(i).get("accountName");
				String bankName = (String) bankInfo.get(i).get("bankName");
				String bankCode = (String) bankInfo.get(i).get("bankCode");
				String ecNo1 = (String) bankInfo.get(i).get("ecNo");
				rreList.add(new ItemInfo(id, accountNo, accountName, bankName, bankCode, ecNo1));
			}
			// Replaces the shared item cache. This is reached only after province and city parsed,
			// because every earlier failure returns first.
			ItemCache.setItems(rreList);
		}
		// The lookup runs only when no center list is cached; any non-null list, even an empty
		// one, skips it.
		if (ServiceCenter.getCenters() == null) {
			String areaCode = "";
			// Column 1 of the first matching row is taken as the area code. With no match the code
			// stays empty and is still sent.
			Cursor cur = AppContext.getDbHelper().queryCitiesByPrefix(provCity[1]);
			if (cur != null && cur.moveToFirst()) {
				areaCode = cur.getString(1);
				cur.close();
			}

			Map<String, Object> centerParams = new HashMap<String, Object>();
			centerParams.put("areaCode", areaCode);

			ApiResult centerResult = new ApiResult();
			try {
				centerResult = RequestHelper.request("mobile/infoQuery.do?method=queryServCenterByAreaCode", centerParams);
				// A failed center lookup ends the task but leaves the bank result in place, so the
				// callback still sees the first request's outcome.
				if (centerResult == null) {
					return null;
				}
			} catch (IOException e) {
				centerResult = RequestHelper.createNetworkError();
				return null;
			}

			List<ServiceCenter> centers = new ArrayList<ServiceCenter>();
			if (centerResult.isSuccess()) {
				Map<String, Object> centerData = centerResult.getData();
				List<Map<String, Object>> servList = (List<Map<String, Object>>) centerData.get("list");
				for (Map<String, Object> attrs : servList) {
					centers.add(new ServiceCenter((String) attrs.get("name"), (String) attrs.get("areaPath"), (String) attrs.get("address"), (String) attrs.get("phone"), (String) attrs.get(
							"time"), (String) attrs.get("servArea"), (String) attrs.get("note"), (String) attrs.get("postCode"), (String) attrs.get("position")));
				}
				// The list is stored only on success; on failure the cache stays null, so a later
				// run repeats the lookup.
				ServiceCenter.setCenters(centers);
			}
		}
		return null;

	}

	protected void handleResult(ApiResult result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		// Passes the field, because loadBankAndArea returns null on every path.
		callback.onResult(this.result);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return this.loadBankAndArea(java.util.Arrays.copyOf(params, params.length, String[].class));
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
