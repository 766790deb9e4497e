/*
 * Callback for the splash request: on success with flag "Y" it stores the Show value on the
 * application as the operator code and moves to the launcher tab host; on failure
 * IntroduceLaunchRunnable makes the same move after one second.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.net.BaseHttpCallback;

import org.json.JSONObject;

class IntroduceSplashHandler extends BaseHttpCallback {
	final ChinalifeIntroduce1Activity activity;

	IntroduceSplashHandler(ChinalifeIntroduce1Activity chinalifeIntroduce1Activity,
			Context context, boolean flag) {
		super(context, flag);
		activity = chinalifeIntroduce1Activity;
	}

	@Override
	public void onFailure(Object object, String reason) {
		IntroduceLaunchRunnable introduceLaunchRunnable = new IntroduceLaunchRunnable(
				this);
		(new Handler()).postDelayed(introduceLaunchRunnable, 1000L);
	}

	@Override
	public void onSuccess(Object obj, ApiResult apiResult) {
		super.onSuccess(obj, apiResult);

		// Any flag other than "Y" leaves the activity where it is, with no navigation.
		if ("Y".equals(apiResult.getFlag())) {
			JSONObject data;
			try {
				data = apiResult.getDataObject();
				String show = data.optString("Show");
				((CustomApplication) activity.getApplication())
						.setOperatorCode(show);
				activity
						.startActivity(new Intent(activity,
								LauncherTabHostActivity.class));
				activity.finish();
			} catch (Exception e) {
				// A data error is only printed; no navigation follows.
				e.printStackTrace();
			}
		}
	}
}
