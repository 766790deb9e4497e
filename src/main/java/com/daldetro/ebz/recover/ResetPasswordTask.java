/*
 * Sends a new password to the server. On a successful reply it builds a UserInfo from the returned
 * data, stores it through AppContext when five-elements data is present, and attaches it as the
 * result payload. Like the sibling tasks, it shows a dialog first and does the request and parsing
 * off the UI thread. Then it dismisses the dialog and gives the result field to the callback.
 */
package com.daldetro.ebz.recover;

import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.Md5Utils;
import com.daldetro.ebz.model3.FiveElements;
import com.daldetro.ebz.model3.UserInfo;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class ResetPasswordTask extends AsyncTask<String, Integer, ApiResult>{
	
	private RatingDialog dialog;
	private ResetPasswordCallback callback;
	
	public ResetPasswordTask(Context context, ResetPasswordCallback callback) {
    	dialog = new RatingDialog(context);
    	this.callback = callback;
	}
	
	private ApiResult result = new ApiResult();
	
	protected ApiResult resetPassword(String... strings) {
		Map<String, Object> mapParameter = new HashMap<String, Object>();
		// Only the first argument is read, and an empty array makes this throw
		// ArrayIndexOutOfBoundsException.
		String newPassword = strings[0];

		try {
			// The MD5 digest from Md5Utils is sent upper-cased; the plain-text password itself is
			// never put in the map.
			mapParameter.put("newPassword", Md5Utils.md5(newPassword).toUpperCase());
		} catch (NoSuchAlgorithmException e1) {
			e1.printStackTrace();
		}

		try {
			result = RequestHelper.request("mobile/register.do?method=resetPwd", mapParameter);
		} catch (IOException e) {
			// the error is kept in the field, which is what the callback receives
			result = RequestHelper.createNetworkError();
			return null;
		}

		if (result == null) {
			result = RequestHelper.createNetworkError();
			return null;
		}

		if (result.isSuccess()) {
			UserInfo userInfo = new UserInfo();
			Map<String, Object> data = result.getData();
			String counterFlag = (String) data.get("counterFlag");
			// counterFlag is copied from the reply data into the result extras so the caller can
			// read it from the ApiResult it receives.
			result.putExtra("counterFlag", counterFlag);
			userInfo.setEcNo((String) data.get("ecNo"));
			userInfo.setMobile((String) data.get("mobile"));
			userInfo.setUsername((String) data.get("username"));
			userInfo.setEmail((String) data.get("email"));
			userInfo.setUserAccount((String) data.get("userAccount"));
			String userrank = (String) data.get("userrank");
			if (userrank != null) {
				userInfo.setUserRank(userrank);
			}
			int noReadNum = 0;
			// noReadNum arrives as a String, and a non-numeric value makes parseInt throw
			// NumberFormatException out of the background step.
			String noReadNumStr = (String) data.get("noReadNum");
			if (noReadNumStr != null) {
				noReadNum = Integer.parseInt(noReadNumStr);
			}

			Map<String, Object> fiveElementsData = (Map<String, Object>) data.get("fiveElements");
			FiveElements fiveElements = new FiveElements();
			// Missing or empty five-elements fields are replaced with the empty string, so the
			// stored FiveElements holds no null values.
			if (fiveElementsData != null) {
				String birthday = (String) fiveElementsData.get("birthday");
				if (birthday == null || "".equals(birthday))
					birthday = "";
				fiveElements.setBirthday(birthday);

				String gender = (String) fiveElementsData.get("gender");
				if (gender == null || "".equals(gender))
					gender = "";
				fiveElements.setGender(gender);

				String idNo = (String) fiveElementsData.get("idNo");
				if (idNo == null || "".equals(idNo))
					idNo = "";
				fiveElements.setIdNo(idNo);

				String idType = (String) fiveElementsData.get("idType");
				if (idType == null || "".equals(idType))
					idType = "";
				fiveElements.setIdType(idType);

				String name = (String) fiveElementsData.get("name");
				if (name == null || "".equals(name))
					name = "";
				fiveElements.setName(name);

				userInfo.setFiveElements(fiveElements);
				// User info is saved only when fiveElements data exists; without it the payload is
				// still set, but nothing is stored.
				AppContext.saveUserInfo(userInfo);
			}

			result.setPayload(userInfo);
		}

		return result;
	}
	
	@Override
	protected void onPreExecute(){
		super.onPreExecute();
		
		dialog.show();
	}
	
	protected void handleResult(ApiResult result){
		super.onPostExecute(result);
	
		dialog.dismiss();
		
		callback.onResult(this.result);	
	}
	

	@Override
	protected ApiResult doInBackground(String... strings) {
		return resetPassword(strings);
	}
	
	@Override
	protected void onPostExecute(ApiResult result) {
		handleResult(result);
	}
}
