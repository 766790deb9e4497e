/*
 * Changes the login password. The old and new passwords are MD5-hashed and upper-cased, then sent
 * with a verification code; the response goes to ModifyUserPwdActivity. On success the activity is
 * finished before onModifyResult is called with the same result. A loading dialog covers the
 * request from onPreExecute to onPostExecute.
 */
package com.daldetro.ebz.request;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.common.util.Md5Utils;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.usersettings.ModifyUserPwdActivity;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class ModifyPasswordTask extends AsyncTask<String, Integer, ApiResult> {

	String oldPassword;
	String newPassword;
	String verifyCode;
	ModifyUserPwdActivity activity;
	private RatingDialog dialog;

	public ModifyPasswordTask(ModifyUserPwdActivity activity) {
		super();
		// 视图和数据服务代理
		this.activity = activity;
		// 等待视图
		dialog = DialogUtils.createLoadingDialog(this.activity, null);

	}

	@Override
	protected ApiResult doInBackground(String... params) {

		// 旧密码
		oldPassword = params[0];
		// 新密码
		newPassword = params[1];
		// 验证码
		verifyCode = params[2];
		// 参数
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("verifyCode", verifyCode);
		try {
			// Both hashes are upper-cased before sending. If MD5 is unavailable, the exception is
			// printed and neither password key is added.
			param.put("oldPassword",
					Md5Utils.md5(oldPassword).toUpperCase());
			param.put("newPassword",
					Md5Utils.md5(newPassword).toUpperCase());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		// 请求服务
		ApiResult result = null;
		try {
			result = RequestHelper.request(
					"mobile/business/userinfo.do?method=modifyPwd", param);
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		// An IOException leaves result null, so this converts it to a network error before
		// returning.
		if (result == null) {
			result = RequestHelper.createNetworkError();
		} else {
			result.isSuccess();
		}

		return result;
	}
	
	
	public String encodePassword(String oldPassword) {
		org.a.k.d.c_2 encoder = new org.a.k.d.c_2();
		return encoder.a(oldPassword, null).toUpperCase();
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
		// The activity is closed only on success, while onModifyResult is called in every case,
		// including a null result.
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
