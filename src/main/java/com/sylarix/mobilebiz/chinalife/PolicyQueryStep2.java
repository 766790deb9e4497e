/*
 * Renders a policy query result from the JSON string passed by PolicyQueryStep1. It shows the
 * basic policy fields, a vehicle block when the query type is "1", and a premium block with a
 * total and one inflated row per coverage item. The title bar's right action, labelled 完成, hands
 * off to InsureFlowHelper.openLauncherNewTask.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.util.DialogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：保单查询第二步
 */
public class PolicyQueryStep2 extends BaseActivity {
	
	@Override
	protected void onActionClick(int action) {
		if (action == 2) {
			InsureFlowHelper.openLauncherNewTask(this);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		com.calnenix.mobile.analytics.n.a(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.policy_query_result);
		setTitleBarRightText(true, "保单信息", "完成");
		Intent intent = getIntent();
		String queryTypeCode = intent.getStringExtra("QueryTypeCode");
		com.calnenix.mobile.analytics.i.a(queryTypeCode, intent.getStringExtra("ContNo"));
		RelativeLayout basicLayout = (RelativeLayout) findViewById(R.id.policy_base_info);
		RelativeLayout carLayout = (RelativeLayout) findViewById(R.id.policy_car_info);
		LinearLayout premiumLayout = (LinearLayout) findViewById(R.id.policy_premium_info);
		// The vehicle section is used only for query type "1"; for any other type, or a missing
		// one, it is hidden and CarInfo is never read.
		if (!"1".equals(queryTypeCode))
			carLayout.setVisibility(View.GONE);
		try {
			// Any missing key throws JSONException and shows one error dialog; views filled before
			// the failing key keep their text, and later sections stay empty.
			JSONObject object = new JSONObject(intent.getStringExtra("json"));
			JSONObject basePart = object.getJSONObject("BasePart");
			((TextView) basicLayout.findViewById(R.id.text1)).setText(basePart.getString("PolicyNo"));
			((TextView) basicLayout.findViewById(R.id.text2)).setText(basePart.getString("RiskName"));
			((TextView) basicLayout.findViewById(R.id.text3)).setText(basePart.getString("InsuredName"));
			((TextView) basicLayout.findViewById(R.id.text4)).setText(basePart.getString("PayRefTime"));
			((TextView) basicLayout.findViewById(R.id.text5)).setText(basePart.getString("StartDate"));
			((TextView) basicLayout.findViewById(R.id.text6)).setText(basePart.getString("EndDate"));
			((TextView) basicLayout.findViewById(R.id.text7)).setText(basePart.getString("Handler1Name"));
			if ("1".equals(queryTypeCode)) {
				JSONObject carInfo = object.getJSONObject("CarInfo");
				((TextView) carLayout.findViewById(R.id.text1)).setText(carInfo.getString("LicenseNo"));
				((TextView) carLayout.findViewById(R.id.text2)).setText(carInfo.getString("CarOwner"));
				((TextView) carLayout.findViewById(R.id.text3)).setText(carInfo.getString("BrandName"));
				((TextView) carLayout.findViewById(R.id.text4)).setText(carInfo.getString("EnrollDate"));
				((TextView) carLayout.findViewById(R.id.text5)).setText(carInfo.getString("EngineNo"));
				((TextView) carLayout.findViewById(R.id.text6)).setText(carInfo.getString("FrameNo"));
				((TextView) carLayout.findViewById(R.id.text7)).setText(carInfo.getString("UseTypeName"));
			}
			LayoutInflater inflater = LayoutInflater.from(this);
			((TextView) premiumLayout.findViewById(R.id.text1)).setText("1".equals(queryTypeCode) ? "机动车险别及保费" : "保险险种及保费");
			((TextView) premiumLayout.findViewById(R.id.text2)).setText(object.getString("HashMapSum"));
			// Each coverage item gives one row whose first text is KindName and Amount joined with
			// no separator and whose second is Premium; an empty list leaves only the header and
			// total.
			JSONArray itemKindList = object.getJSONArray("ItemKindList");
			for (int i = 0, count = itemKindList.length(); i < count; i++) {
				// Inflated without a parent, so layout parameters set on the item's root in XML
				// are not applied when addView attaches it.
				View premiumView = inflater.inflate(R.layout.policy_premium_item, null);
				JSONObject itemKind = itemKindList.optJSONObject(i);
				((TextView) premiumView.findViewById(R.id.text1)).setText(itemKind.getString("KindName") + itemKind.getString("Amount"));
				((TextView) premiumView.findViewById(R.id.text2)).setText(itemKind.getString("Premium"));
				premiumLayout.addView(premiumView);
			}
		} catch (JSONException e) {
			DialogUtils.showError(this, "json解析失败！");
		}
	}
}
