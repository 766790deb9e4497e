/*
 * Submits the user's name, gender, ID type, ID number and birthday to modify the stored identity
 * details, with a RatingDialog shown during the call. The response is returned from doInBackground
 * and handed unchanged to the callback in onPostExecute.
 */
package com.daldetro.ebz.request;

import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.util.HashMap;
import java.util.Map;

public class FiveElementsTask extends AsyncTask<String, Integer, ApiResult> {

	private RatingDialog dialog;
	private FiveElementsCallback callback;

	public FiveElementsTask(Context context,FiveElementsCallback callback) {
		super();
		// 等待视图
		dialog = new RatingDialog(context);
		this.callback = callback;

	}
	
	@Override
	protected ApiResult doInBackground(String... params) {
		
		// 姓名
		String name = params[0];
		// 性别
		String gender = params[1];
		// Positional arguments are name, gender, ID type, ID number and birthday. They are sent as
		// given, with no dictionary conversion.
		String idType = params[2];
		String idNo = params[3];
		String birthDay = params[4];
		
		// 参数
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("name", name);
		param.put("idType", idType);
		param.put("idNo", idNo);
		param.put("gender", gender);
		param.put("birthDay", birthDay);
		
		// 请求服务
		ApiResult result = null;
		try {
			result = RequestHelper.request(
					"mobile/business/userinfo.do?method=modifyUserFiveElements",
					param);
		} catch (Exception e2) {
			// Catches every Exception, not just IOException, so any failure inside the request
			// becomes a network-error result.
			result = RequestHelper.createNetworkError();
		}

		
		return result;
	}
	
	@Override
	protected void onPostExecute(ApiResult result) {
		super.onPostExecute(result);
		// 隐藏等待视图
		dialog.dismiss();
		// 回调
		callback.onResult(result);
		
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// 显示等待视图
		dialog.show();
	}

}
