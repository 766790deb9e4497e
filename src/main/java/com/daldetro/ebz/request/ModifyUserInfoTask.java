/*
 * Submits the edited user profile off the UI thread and reports the reply to
 * UserInfoActivity.onInfoSaved. requestInBackground maps eleven positional strings onto request
 * parameters of the same names, keeps the reply in the response field, and returns null.
 * handleResult dismisses the dialog and passes that field, so the activity sees either the server
 * reply or ApiClient.errorResult() after an IOException.
 */
package com.daldetro.ebz.request;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiClient;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.usersettings.UserInfoActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ModifyUserInfoTask extends AsyncTask<String, Integer, ApiResult> {
	private ApiResult response = new ApiResult();
	private RatingDialog progressDialog;
	private UserInfoActivity activity;
    public ModifyUserInfoTask(UserInfoActivity activity){
    	this.activity = activity;
    	this.progressDialog = new RatingDialog(activity);
    }
	protected ApiResult requestInBackground(String... params) {
		// params must hold eleven entries in this exact order, with index 10 as the birthday;
		// fewer entries throw ArrayIndexOutOfBoundsException on the worker thread.
		String newUserName = params[0]; //用户姓名
		String newMobile = params[1]; //手机号
		String newEmail = params[2]; //电子邮箱
		String mobileCode = params[3]; //验证码
		String emailCode = params[4];
		String modifyFlag = params[5];
		String newName = params[6]; //姓名
		String newGender = params[7]; //性别
		String newIdType = params[8]; //证件类型
		String newIdNo = params[9]; //证件号码
		String newBirthday = params[10]; //生日
		
		// Each key equals its local variable's name, so changing the argument order only means
		// changing the index reads above.
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("newUserName", newUserName);
		parameters.put("newMobile", newMobile);
		parameters.put("newEmail", newEmail);
		parameters.put("mobileCode", mobileCode);
		parameters.put("emailCode", emailCode);
		parameters.put("modifyFlag", modifyFlag);
		parameters.put("newName", newName);
		parameters.put("newGender", newGender);
		parameters.put("newIdType", newIdType);
		parameters.put("newIdNo", newIdNo);
		parameters.put("newBirthday", newBirthday);
		try {
			response = ApiClient.request("mobile/business/userinfo.do?method=modifyUserInfo", parameters);
		} catch (IOException e) {
			response = ApiClient.errorResult();
		}

		return null;
	}
	
	protected void handleResult(ApiResult resultData) {
        super.onPostExecute(resultData);
        progressDialog.dismiss();
        // The field is used because the task result is always null.
        activity.onInfoSaved(response);
    }
	@Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog.show();
    }
	@Override
	protected ApiResult doInBackground(String... params) {
		return requestInBackground(params);
	}
	@Override
    protected void onPostExecute(ApiResult response) {
        handleResult(response);
    }
}
