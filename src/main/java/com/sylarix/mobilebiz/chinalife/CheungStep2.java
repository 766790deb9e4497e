/*
 * Shows the Cheung and product tree passed from CheungStep1 in an InsuranceConfirmation view,
 * filled with the stored customer info, so the insured details can be completed. The view's change
 * flag starts from the isChange extra and is cleared by a successful type 0 premium recalculation.
 * click refuses to continue while the flag is set; otherwise it passes the request JSON and a
 * refilled Cheung to CheungStep3. Backing out returns result code 2 with the current Cheung so
 * CheungStep1 can restore its form.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.bean.TreeElement;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobilebiz.chinalife.bean.Cheung;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;
import com.sylarix.mobilebiz.chinalife.widget.InsuranceConfirmation;

import org.json.JSONObject;

/**
 * 被认证人信息补全
 *
 */
public class CheungStep2 extends BaseActivity {

	private InsuranceConfirmation insuranceView;
	private CustomerInfo policy;
	private void initViews() {
		insuranceView = (InsuranceConfirmation) findViewById(R.id.insuranceConfirmtion01);
	}

	/**
	 * 将上个页面传过来的值显示出来
	 */
	private void loadData() {	
		Intent intent = getIntent();
		TreeElement tree = intent.getParcelableExtra("TreeElement");
		insuranceView.setProvince(tree);
		Cheung cheung = intent.getParcelableExtra("Cheung");
		insuranceView.setCheung(cheung);
		policy = ((CustomApplication) getApplication()).getPolicyInfo();
		insuranceView.fillApplicant(policy,0);
		insuranceView.setChange(intent.getBooleanExtra("isChange", false));
	}

	private void initData() {
	}
	@Override
		public void onDataLoaded(int type, ApiResult result) {
			super.onDataLoaded(type, result);
			if (!result.isSuccess()) {
				return;
			}
			if (type == 0) {
				insuranceView.setChange(false);
			}
		}
	public void calculate(View v){
		runTableRequest(0, "xninsure", "CaluPremium", insuranceView.getCalculate());
	}
	public void click(View v){
		// Proceeds only when validate() passes; the premium must also have been
		// recalculated after any change.
		if(insuranceView.validate()){
			if (insuranceView.isChanged()) {
				DialogUtils.showError(this, "数据已经发生改变，请重新计算保费");
				return;
			} else {
				CustomerInfo policyInfo = ((CustomApplication)getApplication()).getPolicyInfo();
				// The JSON travels as a string under "info", and CheungStep3 parses it again both
				// for display and for the confirm request.
				JSONObject json = insuranceView.buildRequestJson(policyInfo);
				Cheung cheung = new Cheung();
				insuranceView.fillCheung(cheung);	
				Intent intent = new Intent(this, CheungStep3.class);
				intent.putExtra("info", json.toString());
				intent.putExtra("Cheung", cheung);
				startActivity(intent);
			}
		}
	}
	public void nextstep(View v){
	}
	@Override  
	public void onBackPressed() {    
		Cheung cheung = new Cheung();
		insuranceView.fillCheung(cheung);	
	    Intent intent = new Intent();
	    intent.putExtra("Cheung",cheung);
	    // The result must be set before super.onBackPressed finishes the activity, or CheungStep1
	    // would not receive the edited Cheung.
	    setResult(2, intent);    
	    //关闭Activity        
	    super.onBackPressed(); 
	}
	@Override	
	protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.cheung2after_1);
	initViews();
	loadData();
	initData();
	}
}
