/*
 * Sends one request per query descriptor in params[1] and returns the results in the same order.
 * params[0] is the page number handed back with them to the activity's onRowsLoaded.
 */
package com.sylarix.mobile.task;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.net.AppConfig;

import java.util.Map;

public class BatchQueryTask extends
		AsyncTaskBase<Object, Void, ApiResult[], BaseActivity> {

	public BatchQueryTask(BaseActivity target) {
		super(target);
	}

	@Override
	protected ApiResult[] runTask(BaseActivity target,
			Object... searchPages) {
		Object[][] o = (Object[][]) searchPages[1];

		ApiResult[] mApiResults = new ApiResult[o.length];

		for (int i = 0; i < o.length; i++) {
			Object[] object = o[i];
			// Each descriptor is {service, action, arguments}, where arguments is either a
			// String[][] of pairs or a Map; any other type leaves that slot null in the result
			// array.
			if(object[2] instanceof String[][]){
				mApiResults[i] = AppConfig.request(
						target, (String)object[0], (String)object[1],
						(String[][]) object[2]);
			}
			else if(object[2] instanceof Map) {
				mApiResults[i] = AppConfig.request(
						target, (String)object[0], (String)object[1],
						(Map<String,String>) object[2]);
			}
		}
		return mApiResults;
	}

	@Override
	protected void onTaskResult(BaseActivity target,
			ApiResult[] result) {
		// params is the array saved by the base class in doInBackground.
		target.onRowsLoaded((Integer) params[0],
				result);
	}

}
