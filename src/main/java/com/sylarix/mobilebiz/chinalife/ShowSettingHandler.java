/*
 * Handles the show-setting response: on flag "Y" it saves the Show value in the activity's
 * preferences, commits, then applies it to the application through applyShowSetting.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Context;

import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.net.BaseHttpCallback;

import org.json.JSONObject;

class ShowSettingHandler extends BaseHttpCallback {
	final ChinaLifeActivity activity;

	ShowSettingHandler(ChinaLifeActivity chinaLifeActivity, Context context,
			boolean flag) {
		super(context, flag);
		activity = chinaLifeActivity;
	}

	/**
	 * Failures are ignored, so the stored Show setting stays as it was.
	 */
	@Override
	public void onFailure(Object object, String reason) {
	}

	@Override
	public void onSuccess(Object object, ApiResult apiResult) {
		super.onSuccess(object, apiResult);
		if ("Y".equals(apiResult.getFlag())) {
			JSONObject data;
			try {
				data = apiResult.getDataObject();
				String show = data.optString("Show");
				activity.preferences.beginEdit();
				activity.preferences.putString("Show", show);
				activity.preferences.commit();
				// Applied only after the commit, so the saved value and the application's setting
				// agree.
				ChinaLifeActivity.applyShowSetting((CustomApplication) activity.getApplication());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
