/*
 * Collects a plan name, prefilled from AnnuityState.planName, and a date, then validates both
 * through InputValidator. nextStep sends an InvestingQuery request with the plan name, date and
 * AnnuityState.aplNo. On success, onDataLoaded passes the raw result array and the entered date to
 * AnnuityEStep2_3_1; on failure it shows an error dialog.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobile.widget.InputView;

import org.json.JSONArray;

public class AnnuityEStep2_3 extends BaseActivity {
	
	private InputView planNameInput, dateInput;

	@Override
	public void onDataLoaded(int apiAction, ApiResult response) {
		super.onDataLoaded(apiAction, response);
		if(response.isSuccess()){
			JSONArray data = response.getData();
			Intent newIntent = new Intent(this, AnnuityEStep2_3_1.class);
			newIntent.putExtra("publishTime", dateInput.getText());
			// The array is sent as a JSON string, and the next screen parses it back.
			newIntent.putExtra("data", data.toString());
			startActivity(newIntent);
		}else{
			DialogUtils.showError(this, response.getError());
		}
	}
	
	public void nextStep(View view){
		// The request is sent only when both inputs pass validation.
		if(InputValidator.validateInputs(this, new InputView[]{planNameInput, dateInput})){
			runTableRequest(0, "annuityEnter", "InvestingQuery", new String[][]{
				new String[]{"PlanName", planNameInput.getText()},
				new String[]{"Date", dateInput.getText()},
				new String[]{"AplNo", AnnuityState.aplNo}
			});
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.annuityinfo_page_forminput);
		setTitleBarLeft(true, "基金净值查询");
		
		planNameInput = (InputView) findViewById(R.id.annuityinfo_page_forminput_planname);
		planNameInput.setText(AnnuityState.planName);
		dateInput = (InputView) findViewById(R.id.annuityinfo_page_forminput_date);
		// The date starts empty, so the user has to supply one.
		dateInput.setText("");
	}
}
