/*
 * Loads the current contact details of one policy so the step-one activity can fill its form.
 * doInBackground passes polNo and branchNo to queryModifyInfo, which posts them to the
 * mtnMdfConInfo endpoint and copies the response fields into an AddressInfo. onPostExecute then
 * hands that object, or null on failure, to activity.onPolicyLoaded on the UI thread.
 */
package com.daldetro.ebz.policy.task;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.policy.entity.AddressInfo;
import com.daldetro.ebz.ui.policy.PolicyMtnHldCustInfoStepOneActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询客户资料
 */
public class PolicyCustInfoQueryTask extends AsyncTask<String, Void, AddressInfo> {

	private PolicyMtnHldCustInfoStepOneActivity activity;

	public PolicyCustInfoQueryTask(PolicyMtnHldCustInfoStepOneActivity activity) {
		this.activity = activity;
	}

	protected AddressInfo queryModifyInfo(String... args) {
		Map<String, Object> map = new HashMap<String, Object>();

		String polNo = args[0];
		String branchNo = args[1];

		map.put("polNo", polNo);
		map.put("branchNo", branchNo);

		ApiResult result = null;

		// Any exception, not only IOException, is turned into the network-error result before the
		// success check.
		try {
			result = RequestHelper.request(
					"mobile/business/policyQuery.do?method=mtnMdfConInfo",
					map);
		} catch (Exception e) {
			result = RequestHelper.createNetworkError();
		}
		if (result.isSuccess()) {

			Map<String, Object> data = result.getData();

			// Null is returned when the call failed or the data map is null or empty. Each field
			// is cast to String, so a non-string value throws ClassCastException.
			if (data != null && !data.isEmpty()) {
				String phone = (String) data.get("psnMobile"); // 手机号码
				String email = (String) data.get("email"); // 电子邮件地址
				String postCode = (String) data.get("contactPostCode"); // 邮政编码
				String address = (String) data.get("contactAddress"); // 地址信息
				
				String shengfen = (String) data.get("province"); // 省
				String chengshi = (String) data.get("city"); // 市
				String xian = (String) data.get("county"); // 县
				String xiangzheng = (String) data.get("town"); // 乡镇
				String cunzhang = (String) data.get("village"); // 村庄
				String jiating = (String) data.get("home");// 家庭地址
				
				String telephone = (String) data.get("contactTel"); // 联系电话
				
				// Argument order matters. psnMobile goes first as the phone and contactTel last as
				// the telephone, with email, postcode, address and the six area fields between
				// them.
				return new AddressInfo(phone, email, postCode, address, shengfen, chengshi, xian, xiangzheng, cunzhang, jiating,
						telephone);
			}
		}
		return null;
	}

	protected void handleResult(AddressInfo addressInfo) {
		super.onPostExecute(addressInfo);
		activity.onPolicyLoaded(addressInfo);
	}

	@Override
	protected AddressInfo doInBackground(String... params) {
		return queryModifyInfo(params);
	}

	@Override
	protected void onPostExecute(AddressInfo addressInfo) {
		handleResult(addressInfo);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

}
