/*
 * Renames the user on the server. On success it updates and saves the locally cached user info
 * with the new name, still on the background thread. The response is returned to onPostExecute,
 * which dismisses the loading dialog, finishes ModifyUserNameActivity on success and then passes
 * the result to onModifyResult.
 */
package com.daldetro.ebz.request;

import android.os.AsyncTask;

import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.model3.UserInfo;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.usersettings.ModifyUserNameActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ModifyUserNameTask extends AsyncTask<String, Integer, ApiResult> {

	String newUserName;
	ModifyUserNameActivity activity;
	private RatingDialog dialog;

	public ModifyUserNameTask(ModifyUserNameActivity activity) {
		super();
		// 视图和数据服务代理
		this.activity = activity;
		// 等待视图
		dialog = DialogUtils.createLoadingDialog(this.activity, null);

	}

	@Override
	protected ApiResult doInBackground(String... params) {

		// 新用户名
		newUserName = params[0];
		// 参数
		Map<String, Object> param = new HashMap<String, Object>();
		// params[0] is the only argument read; it becomes both the request value and, on success,
		// the cached username.
		param.put("newUserName", newUserName);

		// 请求服务
		ApiResult result = null;
		try {
			result = RequestHelper.request("mobile/business/userinfo.do?method=modifyUserName",
					param);
		} catch (IOException e1) {
			result = RequestHelper.createNetworkError();
		}
		if (result == null) {
			RequestHelper.createNetworkError();
		} else if (result.isSuccess()) {
			UserInfo userInfo = AppContext.getUserInfo();
			userInfo.setUsername(newUserName);
			AppContext.saveUserInfo(userInfo);
		}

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
		// finish() runs only on success; onModifyResult is called in every case, including a null
		// result.
		if (result != null && result.isSuccess()) {
			activity.finish();
		}
		activity.onModifyResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// 显示等待视图
		dialog.show();
	}
}
