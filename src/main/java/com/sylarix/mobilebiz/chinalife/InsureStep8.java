/*
 * Shows the proposal and policy numbers returned by payment confirmation, plus any awards text.
 * onCreate reads the "json" and "AwardsResultDesc" extras that InsureStep7 sets. Action 2 resets
 * the cached policy through InsureFlowHelper and sends request 1, and on success onDataLoaded
 * shows a closing confirm dialog.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobilebiz.chinalife.bean.CarInsuranceInfo;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class InsureStep8 extends BaseActivity {
	private CarInsuranceInfo insureInfo;

	private TextView businessPolicyView;

	private TextView compulsoryPolicyView;
	
	private TextView awardsResultView;

	@Override
	public void onDataLoaded(int requestCode, ApiResult result) {
		if (!result.isSuccess()) {
			DialogUtils.showError(this, result.getError());
		} else {
			// Success only shows the dialog; what happens next is left to
			// InsureStep8ClickListener.
			DialogUtils.showConfirm(this, "投保过程已完成，非常感谢您投保示例保险！若有疑问，请与 4000000000联系.", new InsureStep8ClickListener(this));
		}
	}

	@Override
	protected void onActionClick(int index) {
		// The base class handler is never called here, so action 2 is the only index this method
		// reacts to.
		switch (index) {
			case 2:
				// The cache is reset before the request is sent, and CustomerID is empty when no
				// policy info is cached.
				InsureFlowHelper.resetPolicyCache(this, insureInfo);
				
				CustomerInfo p = ((CustomApplication)getApplication()).getPolicyInfo();
				if(p==null){
					runTableRequest(1, "insureJFD", "getWuliuNothing", new String[][]{{"CustomerID", ""}});
				}else{
					runTableRequest(1, "insureJFD", "getWuliuNothing", new String[][]{{"CustomerID", p.getCustomerId()}});
				}
		}

	}

	public void nextStep(View v) {
		Intent intent = new Intent(InsureStep8.this, InsureStep9.class);
		// InsureStep9 receives tag "1" from here and "2" from InsureStep7.
		intent.putExtra("tag", "1");
		startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.insure_step8_layout);

		this.setTitleBarRightText(true, "投保成功", "完成");
		insureInfo = ((CustomApplication)getApplication()).getCustomerInfo();
		if(insureInfo==null){
			DialogUtils.showError(this, "获取缓存投保信息失败！");
			return;
		}
		businessPolicyView = (TextView) this.findViewById(R.id.insured_name_input);
		compulsoryPolicyView = (TextView) this.findViewById(R.id.id_number_input);
		
		awardsResultView = (TextView)this.findViewById(R.id.insure_awards_result);

		
		Intent intent = this.getIntent();
		
		String awards = intent.getStringExtra("AwardsResultDesc");
		
		// When the extra is the empty string, the awards view keeps its layout visibility and
		// text.
		if(!"".equals(awards)){
			awardsResultView.setVisibility(View.VISIBLE);
			awardsResultView.setText(awards);
		}
		
		String result = intent.getStringExtra("json");

		try {

			JSONObject jsonobj = new JSONObject(result);
			String str[] = new String[2];

			// Each line is shown only when its proposal number is non-empty. optString returns ""
			// for a missing key, so an absent BZProposalNo hides the compulsory-insurance line.
			if (!"".equals(jsonobj.optString("BZProposalNo"))) {
				compulsoryPolicyView.setText("您的交强险投保单号为：" + jsonobj.optString("BZProposalNo") + "。交强险保单号为："
						+ jsonobj.optString("BZNo"));
				str[0] = jsonobj.optString("BZNo");
			} else {
				compulsoryPolicyView.setVisibility(View.GONE);
			}

			if (!"".equals(jsonobj.optString("BusProposalNo"))) {
				businessPolicyView.setText("您的商业险投保单号为：" + jsonobj.optString("BusProposalNo") + "。商业险保单号为："
						+ jsonobj.optString("BusNo"));
			} else {
				businessPolicyView.setVisibility(View.GONE);
			}

		} catch (JSONException e) {
			DialogUtils.showError(this, "json解析失败！");
		}

	}
}
