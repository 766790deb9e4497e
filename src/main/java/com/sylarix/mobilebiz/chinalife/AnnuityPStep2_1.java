/*
 * Shows the personal plan's basic information, passed in by AnnuityPStep2 as a JSON string in the
 * data extra. Seven fields are copied into TextViews, and optString shows a missing key as an
 * empty string. A data extra that is not valid JSON is only printed, and no view is filled.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class AnnuityPStep2_1 extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.annuity_p_step2_1);
		this.setTitleBarLeft(true, "个人计划基本信息");
		Intent intent = getIntent();//在这里获取原Intent
		try {			
			JSONObject data = new JSONObject(intent.getStringExtra("data"));
			((TextView)findViewById(R.id.text1)).setText((data.optString("CustomerName")));
			((TextView)findViewById(R.id.text2)).setText(data.optString("IndPlanProveNo"));
			((TextView)findViewById(R.id.text3)).setText(data.optString("IDNumber"));
			((TextView)findViewById(R.id.text4)).setText(data.optString("IndAccountStatus"));
			((TextView)findViewById(R.id.text5)).setText(data.optString("CompanyName"));
			((TextView)findViewById(R.id.text6)).setText(data.optString("PlanRegistNo"));
			((TextView)findViewById(R.id.text7)).setText(data.optString("EffectDate"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
