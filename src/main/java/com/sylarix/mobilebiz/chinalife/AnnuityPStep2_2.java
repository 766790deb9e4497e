package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows account balances from the "data" extra; each view id must match a JSON key in the same
 * order.
 */
public class AnnuityPStep2_2 extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(2130903121);
		this.setTitleBarLeft(true, "个人账户余额信息");
		Intent intent = getIntent();//在这里获取原Intent
		try {			
			JSONObject data = new JSONObject(intent.getStringExtra("data"));
			((TextView)findViewById(2131230948)).setText((data.optString("EAccountBalance")));
			((TextView)findViewById(2131230949)).setText(data.optString("PAccountBalance"));
			((TextView)findViewById(2131230950)).setText(data.optString("EAccumulatedPayment"));
			((TextView)findViewById(2131230951)).setText(data.optString("PAccumulatedPayment"));
			((TextView)findViewById(2131230952)).setText(data.optString("EAccumulatedInvBenefit"));
			((TextView)findViewById(2131230953)).setText(data.optString("PAccumulatedInvBenefit"));
			((TextView)findViewById(2131230955)).setText(data.optString("AccountBalanceSum"));
			((TextView)findViewById(2131230956)).setText(data.optString("AccumulatedPaymentSum"));
			((TextView)findViewById(2131230957)).setText(data.optString("AccumulatedInvBenefitSum"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
