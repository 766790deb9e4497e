/*
 * Turns a successful reply into DetailInfo prizes, appends them to the owning fragment's shared
 * prizes list, and then tells the fragment's adapter to redraw. A reply whose flag is not "Y"
 * shows its error text in a dialog instead.
 */
package com.sylarix.mobile.detail;

import android.content.Context;

import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.net.BaseHttpCallback;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobilebiz.chinalife.bean.DetailInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class WinPrizeCallback extends BaseHttpCallback {
	
	final WinPrizeFragment owner;

	WinPrizeCallback(WinPrizeFragment owner, Context context, boolean showNetLoading) {
		super(context, showNetLoading);
		this.owner = owner;
	}

	@Override
	public void onSuccess(Object t, ApiResult ret) {
		super.onSuccess(t, ret);
		if ("Y".equals(ret.getFlag())) {
			try {
				JSONArray list = ret.getDataObject().optJSONArray(
						"carnivalWinData");
				// A missing carnivalWinData array counts as zero items, so nothing is added but
				// the adapter is still notified.
				final int length = (list == null) ? 0 : list.length();

                // Mapping: PrizeCode goes to detail1, PrizeDate to detail2, PrizeName to detail3,
                // PrizePwd to detail4 and WinId to detail5, and PrizeClickListener reads detail4
                // and detail5 back. optString gives an empty string for a missing key.
                for(int i = 0; i < length; i ++) {
					JSONObject item = list.getJSONObject(i);
					DetailInfo prize = new DetailInfo();
					prize.setDetail3(item.optString("PrizeName"));
					prize.setDetail1(item.optString("PrizeCode"));
					prize.setDetail2(item.optString("PrizeDate"));
					prize.setDetail4(item.optString("PrizePwd"));
					prize.setDetail5(item.optString("WinId") );
					owner.prizes.add(prize);
				}
				owner.prizeAdapter.notifyDataSetChanged();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			DialogUtils.showError(owner.activity, ret.getError());
		}
	}
}
