/*
 * Runs the login request while a progress dialog is showing, and saves the returned user into
 * AppContext on the worker thread before the UI thread sees the result. After the dialog closes, a
 * LoginActivity handles every outcome itself. Any other activity gets the listener on success or
 * an error toast otherwise.
 */
package com.daldetro.ebz.register;

import android.app.Activity;
import android.os.AsyncTask;

import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.Md5Utils;
import com.daldetro.ebz.model3.FiveElements;
import com.daldetro.ebz.model3.UserInfo;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.ui.loginandregister.LoginActivity;
import com.sylarix.mobilebiz.chinalife.widget.ContextCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录任务：账号、密码 (MD5 后大写发送)、验证码与本机标识；成功时保存登录用户。
 * 登录界面由 onLoginResult 接着处理，其他入口成功后交给 listener。
 */
public class EncryptedLoginTask extends AsyncTask<String, Integer, ApiResult> {
	private Activity activity;
	private ContextCallback listener;
	private RatingDialog dialog;

	public EncryptedLoginTask(Activity activity, ContextCallback listener) {
		this.activity = activity;
		this.listener = listener;
		dialog = new RatingDialog(activity);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		dialog.show();
	}

	@Override
	protected ApiResult doInBackground(String... params) {
		Map<String, Object> param = new HashMap<String, Object>();
		ApiResult result;
		// Everything, including reading params and hashing, sits in one try that catches
		// Exception, so a missing argument or a hashing failure is reported as a network error.
		try {
			param.put("username", params[0]);
			param.put("password", Md5Utils.md5(params[1]).toUpperCase());
			param.put("verifycode", params[2]);
			param.put("deviceId", AppContext.getDeviceId());
			result = RequestHelper.request("mobile/login.do?method=login", param);
		} catch (Exception e) {
			result = RequestHelper.createNetworkError();
		}
		// The user is stored here, off the UI thread, so the current user is already set by the
		// time onPostExecute runs.
		if (result != null && result.isSuccess()) {
			AppContext.setCurrentUser(toUser(result.getData()));
		}
		return result;
	}

	/** 登录返回的用户数据：与注册返回的相同 */
	static UserInfo toUser(Map<String, Object> data) {
		UserInfo user = new UserInfo();
		user.setEcNo((String) data.get("ecNo"));
		user.setMobile((String) data.get("mobile"));
		user.setEmail((String) data.get("email"));
		user.setUsername((String) data.get("username"));
		user.setUserAccount((String) data.get("userAccount"));
		user.setFlag((String) data.get("identityAuth"));
		user.setUserRank((String) data.get("userrank"));
		String level = (String) data.get("userLevel");
		// An empty or absent userLevel defaults to 1, and policyYears defaults to 0. A non-numeric
		// string throws NumberFormatException from parseInt.
		user.setUserLevel(level == null || level.length() == 0 ? 1 : Integer.parseInt(level));
		String years = (String) data.get("policyYears");
		user.setPolicyYears(years == null || years.length() == 0 ? 0 : Integer.parseInt(years));
		// Without a fiveElements map, the user still gets an empty FiveElements object rather than
		// null.
		Map<String, Object> fe = (Map<String, Object>) data.get("fiveElements");
		FiveElements five = new FiveElements();
		if (fe != null) {
			five.setName((String) fe.get("name"));
			five.setGender((String) fe.get("gender"));
			five.setBirthday((String) fe.get("birthday"));
			five.setIdType((String) fe.get("idType"));
			five.setIdNo((String) fe.get("idNo"));
		}
		user.setFiveElements(five);
		return user;
	}

	@Override
	protected void onPostExecute(ApiResult result) {
		dialog.dismiss();
		if (activity instanceof LoginActivity) {
			((LoginActivity) activity).onLoginResult(result);
		} else if (result != null && result.isSuccess()) {
			if (listener != null) {
				listener.apply(activity);
			}
		} else {
			// A null result shows a fixed network-failure text instead of reading an error message
			// from the result.
			ToastUtils.show(activity, result == null ? "网络请求失败" : result.getErrorMessage(), ResultType.WRONG);
		}
	}
}
