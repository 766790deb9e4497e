/*
 * Shows the outcome of a pension trade from values in the launching Intent: fund name, amount, a
 * flag, an optional JSON result string and an error message. When the JSON is present, the detail
 * panel is filled from it and the flag picks the icon, heading and result background. When it is
 * absent, a failure heading with the error message is shown and the details are hidden.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class PensionTradingState extends BaseActivity {
	private TextView serialNoView,fundNameView,dateTimeView,amountView;
	/**
	 * The flag is compared against "Y", "YA" and "YN" to choose the status look. Whether json is
	 * null decides between the detail layout and the failure layout.
	 */
	private String fundName,applicationAmount,flag,json;
	private RelativeLayout detailLayout;
	private TextView statusText,resultView;
	private ImageView statusImage;
	String errorMessage;
	
	private LinearLayout backLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		setContentViewNoTitle(R.layout.pension_tranfer_state);
		
		Intent intent=getIntent();
		fundName=intent.getStringExtra("fundname");
		applicationAmount=intent.getStringExtra("applicationamt");
		flag=intent.getStringExtra("flag");
		json=intent.getStringExtra("json");
		errorMessage=intent.getStringExtra("Error");
		
		
		backLayout = (LinearLayout) findViewById(R.id.back);
		backLayout.setOnClickListener(new TradingStateBackListener(this));
		
		statusImage=(ImageView) findViewById(R.id.top_icon);
		statusText=(TextView) findViewById(R.id.top_text);
		resultView=(TextView) findViewById(R.id.trading_result);
		detailLayout=(RelativeLayout) findViewById(R.id.detail);
		serialNoView=(TextView) findViewById(R.id.serial_number);
		fundNameView=(TextView) findViewById(R.id.fund_name);
		dateTimeView=(TextView) findViewById(R.id.time);
		amountView=(TextView) findViewById(R.id.amount);
		
		
		// A null json means no result text was passed, so only the failure branch below runs.
		if (json!=null) {
			try {
				// If the text is not valid JSON, the constructor throws before any view is
				// touched. The catch only prints the trace, so the screen keeps its layout
				// defaults.
				JSONObject tradingstate= new JSONObject(json);
				detailLayout.setVisibility(View.VISIBLE);
				// optString yields an empty string for any missing key, so absent fields show
				// blank instead of failing.
				resultView.setText(tradingstate.optString("Result"));
			    serialNoView.setText(tradingstate.optString("appsheetserialno"));
	            fundNameView.setText(fundName);
	            dateTimeView.setText(tradingstate.optString("operdate")+" "+tradingstate.optString("opertime"));
	            amountView.setText(applicationAmount);
	            // Any other flag, including null, leaves the icon, heading and background as the
	            // layout defines them, while the detail fields stay filled.
	            if("Y".equals(flag))
	            {
	            	statusImage.setImageResource(R.drawable.icon);
	            	statusText.setText("交易提交成功！");
	            	resultView.setBackgroundResource(R.drawable.pension_tran_result_bg);
	            }else if("YA".equals(flag))
	            
	            {
	            	statusImage.setImageResource(R.drawable.info_icon);
	            	statusText.setText("交易处理中...");
	            	resultView.setBackgroundResource(R.drawable.pension_tran_result_info_bg);
	            }else if("YN".equals(flag))
	            {
	            	statusImage.setImageResource(R.drawable.error_icon);
	        		statusText.setText("支付失败！");
	        		resultView.setBackgroundResource(R.drawable.pension_tran_result_error_bg);
	            }
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else {
			 detailLayout.setVisibility(View.GONE);
		     statusImage.setImageResource(R.drawable.error_icon);
			 statusText.setText("交易失败！");
			 resultView.setBackgroundResource(R.drawable.pension_tran_result_error_bg);
			 resultView.setText(errorMessage);
		}
	}
	@Override
	public void onBackPressed() {
		// The system back key is ignored on this screen
	}
}
