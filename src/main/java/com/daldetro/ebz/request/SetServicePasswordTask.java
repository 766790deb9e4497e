/*
 * Sets a new service password. It sends the SMS code, MD5 hashes of the new and old passwords, and
 * the identity elements already cached in the app's user info. doInBackground stores the response
 * in the result field. onPostExecute dismisses the RatingDialog and passes that field to the
 * callback.
 */
package com.daldetro.ebz.request;

import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.Md5Utils;
import com.daldetro.ebz.model3.FiveElements;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class SetServicePasswordTask extends AsyncTask<String, Integer, ApiResult> {

	private Context context;
	/**
	 * Starts as an empty ApiResult. On IOException the exception is only printed, and this initial
	 * value is what the callback receives.
	 */
	private ApiResult result = new ApiResult();
	private ServicePasswordCallback2 callback;
	private RatingDialog dialog;

	public SetServicePasswordTask(ServicePasswordCallback2 callback, Context context) {
		super();
		this.callback = callback;
		// 等待视图
		dialog = new RatingDialog(context);

	}

	@Override
	protected ApiResult doInBackground(String... params) {
		Map<String, Object> param = new HashMap<String, Object>();
		// Positional arguments are the SMS code, the new password and the old password.
		String mobileCode = params[0];
		String newPassword = params[1];
		String oldPassword = params[2];
		// The cached user info must already hold FiveElements; if getFiveElements returns null,
		// the getter calls below throw NullPointerException.
		FiveElements fiveElements = AppContext.getUserInfo().getFiveElements();
		String name = fiveElements.getName();
		String birthday = fiveElements.getBirthday();
		String gender = fiveElements.getGender();
		String idCode = fiveElements.getIdNo();
		String cardType = fiveElements.getIdType();
		try {
			// 验证码
			param.put("mobileCode", mobileCode);
			// 新密码
			param.put("newPassword", Md5Utils.md5(newPassword));
			// 旧密码
			param.put("oldPassword", Md5Utils.md5(oldPassword));
		} catch (NoSuchAlgorithmException e1) {
			e1.printStackTrace();
		}
		// Identity values are sent exactly as cached, with no dictionary conversion here.
		param.put("name", name);
		param.put("birthDate", birthday);
		param.put("gender", gender);
		param.put("idNo", idCode);
		param.put("idType", cardType);
		try {
			result = RequestHelper.request("mobile/business/userinfo.do?method=setServicePasswordStep2", param);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// onPostExecute uses the result field, not this null return value.
		return null;
	}
	

	@Override
	protected void onPostExecute(ApiResult result) {
		super.onPostExecute(result);
		// 隐藏等待视图
		dialog.dismiss();
		// 无论返回什么都要回调
		this.callback.onResult(this.result);
	}
	
	 
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// 显示等待视图
		dialog.show();
	}

}
