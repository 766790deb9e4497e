/*
 * Collects a fund and a date range for a fund price history query. The fund select list is filled
 * from a server response: onResponse builds options from the returned fund names, puts an
 * all-funds entry first and opens the picker. A listener given this activity is attached to the
 * fund selector in onCreate. nextStep validates the inputs, rejects ranges over 3 months, and
 * opens AnnuityEStep2_4_1 with the chosen fund name (blank for all funds), the plan number, flag
 * "1" and both dates.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DateUtil;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobile.widget.InputView;

import java.text.ParseException;

import org.json.JSONArray;
import org.json.JSONObject;

public class AnnuityPStep4 extends BaseActivity {

	private InputView fundNameInput, beginDateInput, endDateInput;

	/**
	 * Stays null until a successful, non-empty response arrives; each such response rebuilds it.
	 */
	String fundOptions[][];

	private String indPlanProveNo;

	@Override
	public void onResponse(int requestCode, ApiResult result) {
		super.onResponse(requestCode, result);
		if (result.isSuccess()) {
			try {
				JSONArray array = result.getDataArray();
				if (array != null && array.length() > 0) {
					// first option means all funds, the rest are keyed by position
					fundOptions = new String[array.length() + 1][2];
					for (int i = 0; i < array.length() + 1; i++) {
						if (i == 0) {
							fundOptions[i][0] = "";
							fundOptions[i][1] = "全部";
						} else {

							JSONObject jo = array.getJSONObject(i - 1);
							fundOptions[i][0] = i + "";
							fundOptions[i][1] = jo.optString("FundName");
						}
					}

					fundNameInput.getSelectView().setSelectOptions(fundOptions);
					// Opens the picker right away so the user chooses from the freshly loaded
					// list.
					fundNameInput.getSelectView().showOptions();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			DialogUtils.showError(this, result.getMessage());
		}
	}

	public void nextStep(View sender) {
		if (InputValidator.validate(this, new InputView[] { fundNameInput, beginDateInput,
				endDateInput })) {
			try {
				if (DateUtil.getMonthsBetween(beginDateInput.getText(), endDateInput.getText()) > 3) {
					DialogUtils.showError(this, "查询日期区间只能在3个月内");
					return;
				}
			} catch (ParseException e) {
				
				e.printStackTrace();
			}

			// Reads the label, not the key, because the keys are only list positions.
			String fundName = fundNameInput.getSelectView().getSelectedValue();
			Intent intent = new Intent(this, AnnuityEStep2_4_1.class);
			// The all-funds label is sent as an empty fund name.
			intent.putExtra("FundName", "全部".equals(fundName) ? "" : fundName);
			intent.putExtra("IndPlanProveNo", indPlanProveNo);
			intent.putExtra("flag", "1");
			intent.putExtra("BeginDate", beginDateInput.getText());
			intent.putExtra("EndDate", endDateInput.getText());
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chinalife_annuitypstep4);
		setupTitle(true, "基金历史价格查询");
		Intent intent = getIntent();

		fundNameInput = (InputView) findViewById(R.id.fundType);
		beginDateInput = (InputView) findViewById(R.id.startDate);
		endDateInput = (InputView) findViewById(R.id.endDate);

		beginDateInput.setText(DateUtil.addDays(beginDateInput.getText(), -30));

		indPlanProveNo = intent.getStringExtra("IndPlanProveNo");

		fundNameInput.getSelectView().setOnSelectedListener(
				new AnnuityStep4Callback(this));

	}

}
