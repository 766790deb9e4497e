/*
 * Submits a change of the bound mobile number from an old number to a new one, covering the screen
 * with a loading dialog. The response is returned from doInBackground; an IOException becomes a
 * network-error result. After the dialog is dismissed, the result goes to
 * UserMobileAmendActivity.onPhoneChanged.
 */
package com.daldetro.ebz.request;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.usersettings.UserMobileAmendActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ChangeMobileTask extends AsyncTask<String, Integer, ApiResult> {

	private String newMobile;
	private String oldMobile;
	private UserMobileAmendActivity activity;
	private RatingDialog dialog;

	public ChangeMobileTask(UserMobileAmendActivity activity) {
		super();
		// 视图和数据服务代理
		this.activity = activity;
		// 等待视图
		dialog = DialogUtils.createLoadingDialog(this.activity, null);
		
	}
	
	@Override
	protected ApiResult doInBackground(String... params) {
		
		// 新绑定手机号码
		newMobile = params[1];
		// Callers must pass the old number first, because params[0] is the old number and
		// params[1] the new one.
		oldMobile = params[0];
		// 参数
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("newMobile", newMobile);
		param.put("oldMobile", oldMobile);
		
		// 请求服务
		ApiResult result = null;
		try {
			result = RequestHelper.request("mobile/business/changeCompetenceMobile.do?method=changeCompetenceMobileStep5",
					param);
		} catch (IOException e) {
			result = RequestHelper.createNetworkError();
		}
		
		// This value is the parameter onPostExecute receives and forwards to the activity.
		return result;
	}
	
	@Override
	protected void onPostExecute(ApiResult result) {
		super.onPostExecute(result);
		// 隐藏等待视图
		dialog.dismiss();
		// 回调
		activity.onPhoneChanged(result);
		
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// 显示等待视图
		dialog.show();
	}
}
