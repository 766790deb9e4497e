/*
 * Sends user feedback of a given type and content, together with the app's version code. The
 * response is reported to FeedBackActivity.onSubmitResult. A loading dialog is shown in
 * onPreExecute and dismissed in onPostExecute. An IOException is turned into a network-error
 * result, so a failed connection still reaches the activity as a result.
 */
package com.daldetro.ebz.request;

import android.os.AsyncTask;

import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.usersettings.FeedBackActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FeedBackTask extends AsyncTask<String, Integer, ApiResult> {
	
	private String type;
	private String content;
	private String clientVersion;
	private FeedBackActivity activity;
	private RatingDialog dialog;
	
	public FeedBackTask(FeedBackActivity activity) {
		
		// 视图和数据服务代理
		this.activity = activity;
		// 等待视图
		dialog = DialogUtils.createLoadingDialog(this.activity, null);
		
	}

	@Override
	protected ApiResult doInBackground(String... url) {
		
		// url[0] is the feedback type and url[1] is the content, whatever the parameter name
		// suggests.
		type = url[0];
		content = url[1];
		// The integer version code is sent as its decimal string; for example, 42 becomes "42".
		clientVersion = String.valueOf(AppContext.getVersionCode());

		// 参数
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("type", type);
		param.put("content", content);
		param.put("clientVersion", clientVersion);
		
		// 请求服务
		ApiResult result = null;
		try {
			result = RequestHelper.request("mobile/business/feedback.do",
					param);
		} catch (IOException e) {
			result = RequestHelper.createNetworkError();
		}
		
		// Returned to onPostExecute, which forwards it to the activity after closing the dialog.
		return result;
	}
	
	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
	}
	
	@Override
	protected void onPostExecute(ApiResult result) {
		super.onPostExecute(result);
		// 隐藏等待视图
		dialog.dismiss();
		// 返回
		activity.onSubmitResult(result);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// 显示等待视图
		dialog.show();
		
	}


}
