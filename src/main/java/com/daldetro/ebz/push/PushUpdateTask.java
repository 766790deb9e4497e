/*
 * Reports this device's id and app version code to the push update endpoint and passes the outcome
 * to MainActivity.handleFailure. Any params given to execute are ignored.
 */
package com.daldetro.ebz.push;

import android.os.AsyncTask;

import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.ui.welcome.MainActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PushUpdateTask extends AsyncTask<String, Integer, ApiResult>{

	private MainActivity activity;
	
	public PushUpdateTask(MainActivity activity){
		this.activity=activity;
	}
	
	@Override
	protected ApiResult doInBackground(String... params) {
		Map<String,Object> parameterMap=new HashMap<String,Object>();
		parameterMap.put("deviceId", AppContext.getDeviceId());
		// The version code is sent as a string.
		parameterMap.put("appVersionCode", AppContext.getVersionCode()+"");
		// deviceToken is always the literal android, not a per-device token.
		parameterMap.put("deviceToken", "android");
		
		ApiResult result;
		try {
			result = RequestHelper.request("mobile/push/android.do?method=updateInfo",parameterMap);
		} catch (IOException e) {
			e.printStackTrace();
			// A network failure becomes an error result, so handleFailure still runs.
			result=RequestHelper.createNetworkError();
		}
		return result;
	}

	@Override
	protected void onPostExecute(ApiResult result) {
		super.onPostExecute(result);
		// Every outcome, success included, is passed to handleFailure.
		activity.handleFailure(result);
	}
	
	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
	}
	
}
