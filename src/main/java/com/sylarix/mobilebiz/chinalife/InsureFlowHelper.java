/*
 * Static helpers for the insurance flow: three ways of opening the launcher tab host, clearing the
 * cached policy, and handling the premium service result. showServiceResult continues to
 * InsureStep4 with the result JSON. When the service returns a BZMsg warning, it instead shows a
 * dialog whose listener may call buildPremiumParams to resubmit without the compulsory kind.
 */
package com.sylarix.mobilebiz.chinalife;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobilebiz.chinalife.bean.CarInsuranceInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InsureFlowHelper {
	private static Context context;

	/**
	 * Uses CLEAR_TOP together with NEW_TASK, closing everything above an existing launcher
	 * instance.
	 */
	public static void openLauncherNewTask(BaseActivity activity) {
		Intent intent = new Intent(activity, LauncherTabHostActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}

	public static void showServiceResult(BaseActivity activity,
			ApiResult result) {
		context = activity;
		Map<String, Object> extras = result.getExtras();
		String tips = null;
		if (extras.containsKey("BZMsg")) {
			tips = (String) extras.get("BZMsg");
		}
		JSONObject json = result.getDataObject();
		// An absent or empty BZMsg means there is no warning, so the flow goes straight to the
		// next step.
		if (tips == null || "".equals(tips)) {
			Intent intent = new Intent(activity, InsureStep4.class);
			intent.putExtra("json", json.toString());
			activity.startActivity(intent);
		} else {
			InsureDateDialogListener listener = new InsureDateDialogListener(
					activity, json);
			// One listener serves both buttons and tells them apart by the which argument.
			new AlertDialog.Builder(activity).setTitle("提示").setMessage(tips)
					.setPositiveButton("返回修改起保日期", listener)
					.setNegativeButton("继续投保商业险", listener).show();
		}
	}

	/**
	 * Clears the stored policy first, then drops the application's reference so later screens see
	 * no current policy.
	 */
	public static void resetPolicyCache(BaseActivity activity,
			CarInsuranceInfo current) {
		current.clearPolicy(activity);
		CustomApplication app = (CustomApplication) activity.getApplication();
		app.setUserInfo((CarInsuranceInfo) null);
	}

	/**
	 * Builds premium request params for commercial cover only: business flag Y, compulsory flag N,
	 * and BusInfo rebuilt from the JSON without the BZ kind.
	 */
	static Map<String, Object> buildPremiumParams(JSONObject json)
			throws JSONException {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("BussRealationFlag", "Y");
		params.put("BZRealationFlag", "N");

		// Rebuild the commercial kinds as a JSON array, leaving out the compulsory "BZ" kind
		StringBuilder kindInfo = new StringBuilder();
		JSONArray kinds = json.getJSONArray("BusInfo");
		int length = kinds.length();
		for (int i = 0; i < length; i++) {
			JSONObject kind = kinds.optJSONObject(i);
			String flag = kind.optString("DeductableFlag");
			// Amount, KindCode and Code throw JSONException when missing, while a missing
			// DeductableFlag becomes an empty string.
			String amount = kind.getString("Amount");
			String code = kind.getString("KindCode");
			// For example, kinds A, BZ and B produce ",{A},{B}". The leading comma is cut below,
			// giving [{A},{B}].
			if (!"BZ".equals(code)) {
				kindInfo.append(",{\"Amount\":\"").append(amount)
						.append("\",\"DeductableFlag\":\"").append(flag)
						.append("\",\"KindCode\":\"").append(code)
						.append("\",\"Code\":\"").append(kind.getString("Code"))
						.append("\"}");
			}
		}
		String info = kindInfo.toString();
		// With no non-BZ kinds the string stays empty, and BusInfo becomes an empty array.
		if (info.length() > 0) {
			info = info.substring(1);
		}
		params.put("BusInfo", new JSONArray("[" + info + "]"));
		return params;
	}

	/**
	 * Plain CLEAR_TOP, which returns to an existing launcher in this task.
	 */
	public static void openLauncherClearTop(BaseActivity activity) {
		Intent intent = new Intent(activity, LauncherTabHostActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}

	/**
	 * Adds call=true as an extra for the launcher to read.
	 */
	public static void openLauncherWithCall(BaseActivity activity) {
		Intent intent = new Intent(activity, LauncherTabHostActivity.class);
		intent.putExtra("call", true);
		activity.startActivity(intent);
	}
}
