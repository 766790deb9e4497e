/*
 * Verifies the user's identity from the identity elements, an SMS code and a password, and caches
 * those elements in the app's user info on success. doInBackground converts sex and ID type to
 * request codes, MD5-hashes the password and stores the response in the result field.
 * onPostExecute dismisses the dialog and builds a FiveElements from the fields doInBackground
 * kept. It then reports this.result to TestCodeIdentityActivity.onIdentityVerified.
 */
package com.daldetro.ebz.request;

import android.os.AsyncTask;

import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.dict.CodeDictionary;
import com.daldetro.ebz.common.dict.DictType;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.Md5Utils;
import com.daldetro.ebz.model3.FiveElements;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.usersettings.TestCodeIdentityActivity;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class IdentityAuthTask extends AsyncTask<String, Integer, ApiResult> {
	
	/**
	 * Raw inputs are kept in fields so that onPostExecute can build FiveElements after the request
	 * returns.
	 */
	String name;
	String sex;
	String idType;
	String idNo;
	String birthDate;
	String mobileCode;
	String password;
	private ApiResult result;
	private TestCodeIdentityActivity activity;
	private RatingDialog dialog;
	
	public IdentityAuthTask(TestCodeIdentityActivity activity) {
		super();
		
		// 视图和数据服务代理
		this.activity = activity;
		// 等待视图
		dialog = new RatingDialog(activity);
		
	}

	@Override
	protected ApiResult doInBackground(String... params) {
		
		// 姓名
		name = params[0];
		// There are seven positional arguments: name, sex, ID type, ID number, birth date, SMS
		// code and password.
		sex = params[1];
		idType = params[2];
		idNo = params[3];
		birthDate = params[4];
		mobileCode = params[5];
		password = params[6];
		

		// 参数
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("name", name);
		param.put("sex", CodeDictionary.getCode(DictType.JTGENDER, sex));
		param.put("idType", CodeDictionary.getCode(DictType.JTIDTYPE, idType));
		param.put("idNo", idNo);
		param.put("birthDate", birthDate);
		param.put("mobileCode", mobileCode);
		try {
			// If MD5 is unavailable, the exception is only printed and custPwd is left out of the
			// request.
			param.put("custPwd", Md5Utils.md5(password));
		} catch (NoSuchAlgorithmException e1) {
			e1.printStackTrace();
		}
		
		// 请求服务
		try {
			result = RequestHelper.request("mobile/business/userinfo.do?method=identityAuth",
					param);
		} catch (IOException e) {
			result = RequestHelper.createNetworkError();
		}
		
		if(result != null && result.isSuccess()) {
			HashMap<String, Object> map = (HashMap<String, Object>) result.getData();
			// On success the response is tagged with identityAuth = Y before it reaches the
			// activity.
			result.putExtra("identityAuth", "Y");
		}
		
		// onPostExecute reads the result field, not this null return value.
		return null;
	}
	
	@Override
	protected void onPostExecute(ApiResult result) {
		super.onPostExecute(result);
		// 隐藏等待视图
		dialog.dismiss();
		// The cached user info changes only when the request succeeded. Name, ID number and birth
		// date are stored as entered; gender and ID type are stored as dictionary codes.
		if (this.result != null && this.result.isSuccess()) {
			FiveElements fiveElements = new FiveElements();
			fiveElements.setBirthday(birthDate);
			fiveElements.setGender(CodeDictionary.getCode(DictType.GENDER, sex));
			fiveElements.setIdNo(idNo);
			fiveElements.setIdType(CodeDictionary.getCode(DictType.JTIDTYPE, idType));
			fiveElements.setName(name);
			AppContext.getUserInfo().setFiveElements(fiveElements);
		}
		// 回调
		activity.onIdentityVerified(this.result);
		
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// 显示等待视图
		dialog.show();
	}

}
