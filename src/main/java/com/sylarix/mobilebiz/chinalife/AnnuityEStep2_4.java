/*
 * Builds the query form for fund history prices. The plan name is prefilled, and the begin date
 * defaults to 30 days before the value the widget already holds. The fund choices come from
 * AnnuityState.fundList, with an extra first option whose key joins every fund number with commas.
 * nextStep validates all four inputs, rejects ranges longer than 3 months, and opens
 * AnnuityEStep2_4_1 with the selected fund key and both dates.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.util.DateUtil;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobile.widget.InputView;

import java.text.ParseException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnnuityEStep2_4 extends BaseActivity {
	
	private InputView planNameInput, fundInput, beginDateInput, endDateInput;
	/**
	 * Number of fund options: the number of funds plus one for the "all" entry, or 0 when the list
	 * is empty.
	 */
	private int optionCount;
	/**
	 * Comma-joined fund numbers used as the key of the "all" option. Example: funds F1, F2, F3
	 * give "F1,F2,F3".
	 */
	private String allFundNos = "";
	
	public void nextStep(View view){
		if(InputValidator.validateInputs(this, new InputView[]{planNameInput, fundInput, beginDateInput, endDateInput})){
			try {
				// A gap of exactly 3 months is allowed. If a date cannot be parsed, the exception
				// is logged, the range check is skipped and navigation still happens.
				if(DateUtil.getMonthsBetween(beginDateInput.getText(), endDateInput.getText())>3){
					DialogUtils.showError(this, "查询日期区间只能在3个月内");
					return;
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
			Intent intent = new Intent(this, AnnuityEStep2_4_1.class);
			// For the "all" option this key contains commas, which AnnuityEStep2_4_1 checks to
			// decide whether to offer the chart.
			intent.putExtra("FundNo", fundInput.getSelectView().getSelectedKey());
			intent.putExtra("BeginDate", beginDateInput.getText());
			intent.putExtra("EndDate", endDateInput.getText());
			startActivity(intent);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.annuityinfo_page_historyprice);
		setTitleBarLeft(true, "基金历史价格查询");
		
		planNameInput = (InputView) findViewById(R.id.annuityinfo_page_forminput_planname);
		planNameInput.setText(AnnuityState.planName);
		fundInput = (InputView) findViewById(R.id.annuityinfo_page_forminput_fund);
		beginDateInput = (InputView) findViewById(R.id.annuityinfo_page_forminput_begin_date);
		// The new begin date is computed from the text the widget held before this call, moved
		// back 30 days.
		beginDateInput.setText(DateUtil.addDays(beginDateInput.getText(), -30 ));
		endDateInput = (InputView) findViewById(R.id.annuityinfo_page_forminput_end_date);
		try {
			JSONArray fundsArray = new JSONArray(AnnuityState.fundList);
			optionCount = fundsArray == null ? 0 : fundsArray.length();
			// Example: 3 funds give 4 options. Index 0 is "all", and index i maps to fund i-1.
			optionCount = optionCount == 0 ? 0 : optionCount + 1;
			String[][] options = new String[optionCount][];
			for (int i = 0; i < optionCount; i++) {
				if(i == 0){
					for (int j = 0; j < fundsArray.length(); j++) {
						JSONObject member = fundsArray.optJSONObject(j);
						// The last fund number is added without a trailing comma.
						if(j== fundsArray.length()-1)
						{
							allFundNos =allFundNos+member.optString("FundNo");
						}
						else
						{
							allFundNos =allFundNos+member.optString("FundNo")+",";

						}
					}
					options[i] = new String[] { allFundNos,"全部"};
				}
				else
				{
				JSONObject member = fundsArray.optJSONObject(i - 1);
				options[i] = new String[] { member.optString("FundNo"), member.optString("FundName") };
				}
			
			}
			fundInput.getSelectView().setSelectOptions(options);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
