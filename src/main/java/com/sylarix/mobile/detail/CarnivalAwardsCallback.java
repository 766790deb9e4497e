/*
 * Parses the award list reply for CarnivalAwardsFragment. When the flag is "Y", each element of
 * the CarnivalAwards array becomes a DetailInfo that is appended to the fragment's awards list,
 * and the fragment's adapter is then refreshed. If parsing fails, the stack trace is printed and
 * any items already appended stay in the list.
 */
package com.sylarix.mobile.detail;

import android.content.Context;

import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.net.BaseHttpCallback;
import com.sylarix.mobilebiz.chinalife.bean.DetailInfo;

import org.json.JSONArray;
import org.json.JSONObject;

class CarnivalAwardsCallback extends BaseHttpCallback {
	final CarnivalAwardsFragment owner;

	CarnivalAwardsCallback(CarnivalAwardsFragment owner, Context context,
			boolean showProgress) {
		super(context, showProgress);
		this.owner = owner;
	}

	@Override
	public void onSuccess(Object object, ApiResult result) {
		super.onSuccess(object, result);
		boolean success = "Y".equals(result.getFlag());
		try {
			if (success) {
				JSONArray array = result.getDataObject().getJSONArray(
						"CarnivalAwards");
				// A null array counts as empty, so no rows are added and the adapter is still
				// notified.
				int size = array == null ? 0 : array.length();
				for (int i = 0; i < size; i++) {
					JSONObject jo = array.getJSONObject(i);
					DetailInfo detail = new DetailInfo();
					detail.setDetail3(jo.optString("awardsName"));
					detail.setDetail7(jo.optString("awardsId"));
					// 面值
					detail.setDetail6(jo.optString("nominal"));
					// 剩余数量
					detail.setDetail8(jo.optString("awardsNum"));
					// 兑换所需积分
					detail.setDetail9(jo.optString("integral"));
					// Rows are appended, not replaced. This does not pile up across reloads only
					// because loadAwards clears the list before each request.
					owner.awards.add(detail);
				}
				// The fragment's adapter must already exist, which means onCreateView must have
				// run before this reply arrives.
				owner.adapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
