/*
 * Submits a registration form. On success it builds a UserInfo, with FiveElements identity data,
 * from the response. It installs that user as the current user through AppContext and attaches it
 * as the result payload. This parsing runs on the worker thread, so AppContext.setCurrentUser is
 * called off the main thread. RegisterStepOneActivity.onRegisterResult receives the result after
 * the loading dialog is dismissed.
 */
package com.daldetro.ebz.register;

import android.os.AsyncTask;

import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.model3.FiveElements;
import com.daldetro.ebz.model3.UserInfo;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.loginandregister.RegisterStepOneActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class RegisterTask extends AsyncTask{
	private RegisterStepOneActivity activity;
	
	private RatingDialog dialog;
	
	public RegisterTask(RegisterStepOneActivity activity) {
		this.activity = activity;
		dialog = DialogUtils.createLoadingDialog(this.activity, null);
	}
	
	/**
	 * Expects thirteen strings: username, password, mobile, email, smscode, sentresult, authCode,
	 * idNo, idType, name, age, sex, verifycode. Fewer throw ArrayIndexOutOfBoundsException.
	 */
	protected ApiResult submitRegistration(String... params) {
		ApiResult result = null;
		String username = params[0];
		String password = params[1];
		String mobile = params[2];
		String email = params[3];
		String smscode = params[4];
		String sentresult = params[5];
		String authCode = params[6];
		String idNo = params[7];
		String idType = params[8];
		String name = params[9];
		String age = params[10];
		String sex = params[11];
		String verifycode = params[12];
		
		Map<String, Object> arg = new HashMap<String, Object>();
		arg.put("username", username);
		arg.put("password", password);
		arg.put("mobile", mobile);
		arg.put("email", email);
		arg.put("smscode", smscode);
		arg.put("authCode", authCode);
		arg.put("idNo", idNo);
		arg.put("idType", idType);
		arg.put("name", name);
		arg.put("age", age);
		arg.put("sex", sex);
		
		arg.put("verifycode", verifycode);
		
		try {
			result = RequestHelper.request("mobile/register.do?method=register", arg);
		} catch (IOException e) {
			e.printStackTrace();
			result = RequestHelper.createNetworkError();
		}
		
		if (result != null && result.isSuccess()) {
			HashMap<String, Object> o = new HashMap<String, Object>();
			Map<String, Object> data = result.getData();
			Map<String, Object> fe = new HashMap<String, Object>();
			// A success response must contain a fiveElements map. If it is absent, fe is null and
			// the next line throws NullPointerException.
			fe = (Map<String, Object>) data.get("fiveElements");
			String birthday = (String) fe.get("birthday");
			String gender = (String) fe.get("gender");
			String feIdNo = (String) fe.get("idNo");
			String feIdType = (String) fe.get("idType");
			String feName = (String) fe.get("name");
			
			FiveElements fiveElements = new FiveElements();
			fiveElements.setBirthday(birthday);
			fiveElements.setGender(gender);
			fiveElements.setIdNo(feIdNo);
			fiveElements.setIdType(feIdType);
			fiveElements.setName(feName);
			
			UserInfo user = new UserInfo();
			String ecNo = (String) data.get("ecNo");
			String mobile1 = (String) data.get("mobile");
			String email1 = (String) data.get("email");
			String username1 = (String) data.get("username");
			String identityAuth = (String) data.get("identityAuth");
			String userLevel = (String) data.get("userLevel");
			String userRank = (String) data.get("userrank");
			// The key is the lowercase "userrank". When it is absent, setUserRank is not called
			// and the UserInfo default stays.
			if (userRank != null) {
				user.setUserRank(userRank);
			}
			String noReadNum = (String) data.get("noReadNum");
			if (noReadNum != null) {
				Integer.parseInt(noReadNum);
			}
			
			// A missing or empty userLevel defaults to "1", giving level 1. "3" gives 3, and a
			// non-numeric value throws NumberFormatException.
			if(userLevel==null||"".equals(userLevel)){
				userLevel = "1";
			}
			
			int levelNum = Integer.parseInt(userLevel);
			
			user.setEcNo(ecNo);
			user.setMobile(mobile1);
			user.setEmail(email1);
			user.setUsername(username1);
			// identityAuth from the response is stored through setFlag.
			user.setFlag(identityAuth);
			user.setUserLevel(levelNum);
			user.setFiveElements(fiveElements);
			// From here on the new user is the app's current user, before the activity has seen
			// the result.
			AppContext.setCurrentUser(user);
			result.setPayload(user);
		}
		return result;
	}
	
	protected void updateProgress(Integer... args) {
		super.onProgressUpdate(args);
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		return submitRegistration(java.util.Arrays.copyOf(params, params.length, String[].class));
	}
	
	@Override
	protected void onPostExecute(Object result) {
		deliverResult((ApiResult)result);
	}
	
	protected void deliverResult(ApiResult result) {
		super.onPostExecute(result);
		dialog.dismiss();
		activity.onRegisterResult(result);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		dialog.show();
	}
	
	@Override
	protected void onProgressUpdate(Object... values) {
		updateProgress((Integer[])values);
	}
}
