/*
 * Binds an individual plan proof number to the user in two server steps. nextStep validates the
 * four inputs and sends the check request with id 0. If the response's BoundStatus is "1", a
 * confirm dialog is shown; otherwise BoundDesc is shown as an error. A successful response with
 * request id 1, which this class does not send itself, opens AnnuityPStep2 with the proof number
 * saved from the id-0 response.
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

import org.json.JSONObject;

public class AnnuityPStep1_2 extends BaseActivity {
	String customerId;
	private InputView nameInput,certTypeInput,planProveNoInput,passwordInput;
	/**
	 * Set from the id-0 response and read when the id-1 response arrives, so it holds the server's
	 * value rather than the typed one.
	 */
	String indPlanProveNo;
	
	void goToStep2(String indPlanProveNo){
		Intent intent = new Intent(this,AnnuityPStep2.class);
		intent.putExtra("IndPlanProveNo", indPlanProveNo);
		startActivity(intent);
	}
	
	@Override
	public void onDataLoaded(int requestId, ApiResult result) {
		super.onDataLoaded(requestId, result);
		if (result.isSuccess()) {
			if(requestId == 0){
				JSONObject data = result.getDataObject();
				String boundStatus = data.optString("BoundStatus");
				// Stored even when BoundStatus is not "1".
				indPlanProveNo =data.optString("IndPlanProveNo");
				if("1".equals(boundStatus)){
					DialogUtils.showConfirmCancel(this, "是否绑定注册用户", new AnnuityPStep12QueryListener(this),new AnnuityPStep12ClickListener(this));
				}else{
					DialogUtils.showError(this, data.optString("BoundDesc"));
				}
			}else if(requestId == 1){
				goToStep2(indPlanProveNo);
			}
		} else {
			DialogUtils.showError(this, result.getError());
		}
	}
	
	public void nextStep(View view){		
		if (InputValidator.validateAll(this, new InputView[] { nameInput,planProveNoInput,certTypeInput,passwordInput })) {			
			// CertType is sent as the selector's key, not its label.
			this.runTableRequest(0, "annuitySingle", "personalPlanNumBandCheck", new String[][] { 
					{ "CustomerName", nameInput.getText()},
					{ "CertType", certTypeInput.getSelectView().getSelectedKey()},
					{ "IndPlanProveNo", planProveNoInput.getText()},
					{ "Password", passwordInput.getText()} });
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.annuity_p_step1_2);
		this.setTitleBarLeft(true, "用户绑定");
		nameInput = (InputView)findViewById(R.id.nameInput);
		// The name is prefilled from AnnuityState and, unlike the locked fields in
		// AnnuityEStep2_5_1, is left editable.
		nameInput.setText(AnnuityState.customerName);
		
		certTypeInput = (InputView)findViewById(R.id.certTypeInput);
		planProveNoInput = (InputView)findViewById(R.id.planProveNoInput);
		
		passwordInput = (InputView)findViewById(R.id.passwordInput);
		passwordInput.setVerify(8);
		
		customerId = ((CustomApplication)this.getApplication()).getPolicyInfo().getCustomerId();
	}	
}
