/*
 * Shows personal account balance figures, passed in by AnnuityPStep2 as a JSON string in the data
 * extra, by copying nine fields into TextViews. Missing keys show as empty strings through
 * optString. Invalid JSON is only printed, and no view is filled.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class AnnuityPStep2_2 extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.annuity_p_step2_2);
		this.setTitleBarLeft(true, "个人账户余额信息");
		Intent intent = getIntent();//在这里获取原Intent
		try {			
			// Six per-account values go to text1 to text6 and the three sums to text8 to text10;
			// text7 is not set here.
			JSONObject data = new JSONObject(intent.getStringExtra("data"));
			((TextView)findViewById(R.id.text1)).setText((data.optString("EAccountBalance")));
			((TextView)findViewById(R.id.text2)).setText(data.optString("PAccountBalance"));
			((TextView)findViewById(R.id.text3)).setText(data.optString("EAccumulatedPayment"));
			((TextView)findViewById(R.id.text4)).setText(data.optString("PAccumulatedPayment"));
			((TextView)findViewById(R.id.text5)).setText(data.optString("EAccumulatedInvBenefit"));
			((TextView)findViewById(R.id.text6)).setText(data.optString("PAccumulatedInvBenefit"));
			((TextView)findViewById(R.id.text8)).setText(data.optString("AccountBalanceSum"));
			((TextView)findViewById(R.id.text9)).setText(data.optString("AccumulatedPaymentSum"));
			((TextView)findViewById(R.id.text10)).setText(data.optString("AccumulatedInvBenefitSum"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
