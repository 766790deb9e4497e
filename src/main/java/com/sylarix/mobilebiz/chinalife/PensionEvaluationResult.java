/*
 * Shows a risk evaluation result read from the "json" extra and, depending on the "TAG" extra, may
 * start a purchase check. A tag of "Y" only reveals the buy button. A tag of "buy" hides the
 * button and sends request 0 ("immpurchase") with the customer's certificate and the product's
 * code and risk level. The flag in that response picks the next step: "Y" opens PensionFinaceBuy
 * with the product and the response data, "YB" to "YF" each show a dialog with their own listener,
 * and any other flag does nothing. A success on request 1 shows a binding-success message.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;
import com.sylarix.mobilebiz.chinalife.bean.PensionProductInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 测评结果界面
 *
 */
public class PensionEvaluationResult extends BaseActivity {




	private TextView riskLevelText;
	
	private TextView lastTestDateText;
	
	private TextView resultText;
	
	private Button buyButton;

	/**
	 * resultJson comes from the lowercase "json" extra, and tag comes from "TAG".
	 */
	private String resultJson, tag;

	CustomerInfo customer;

	int productItem;

	PensionProductInfo productInfo;
	String tradePassword;

	@Override
	public void onDataLoaded(int request, ApiResult ret) {
		super.onDataLoaded(request, ret);
		if (ret.isSuccess()) {
			if (request == 0) {
				// The response data is passed as the "JSON" extra. PensionFinaceBuy parses it in
				// initViews for its "banklist" and "Dictionary" arrays.
				if ("Y".equals(ret.getFlag())) {
					Intent intent = new Intent(this, PensionFinaceBuy.class);
					intent.putExtra("productItem", productItem);
					intent.putExtra("Productdetail", productInfo);
					intent.putExtra("JSON", ret.getDataObject().toString());
					startActivity(intent);
				} else if ("YB".equals(ret.getFlag())) {
					// Flags "YB", "YC", "YD" and "YE" each show a one-button confirmation whose
					// listener receives this activity.
					DialogUtils.showConfirm(this, "为方便购买个人养老保障产品，请您完善以下信息。",
							new ResultOpenAccountListener(this));
				} else if ("YC".equals(ret.getFlag())) {
					DialogUtils.showConfirm(this, "您还没有关联银行卡，请先关联银行卡。",
                            new ResultAddBankCardListener(this));
				} else if ("YD".equals(ret.getFlag())) {
					DialogUtils.showConfirm(this, "您还没有做过风险测评，请先做风险测评。",
                            new ResultReevaluateListener(this));
				} else if ("YE".equals(ret.getFlag())) {
					DialogUtils.showConfirm(this, "您已在示例金融机构个人养老保障产品直销平台注册，请在此输入您的交易密码以完成用户绑定。",
                            new TradePasswordDialogListener2(this));
				} else if ("YF".equals(ret.getFlag())) {
					// "YF" asks whether to buy a product riskier than the customer's level. The
					// "是" listener receives the result, and a second listener handles "否".
					DialogUtils.showTwoButtonDialog(this, "您的风险等级低于产品风险等级，是否继续购买？", "是", "否", new ResultBuyListener(this,ret),new EvaluationResultNoopListener(this));
				}
			} else {
				if (request == 1) {
					// The success text is shown through the same dialog helper that is used for
					// errors.
					DialogUtils.showError(this, "交易密码绑定成功！");
				}
			}
		} else {
			DialogUtils.showError(this, ret.getError());
		}

	}

	
	/*/
	 * 重新测评
	 * 
	 * 
	 * */
	public void again(View v) {
		// The evaluation screen is started without extras, so it sees a null TAG, productItem 0
		// and no product. This page is then closed.
		Intent intent = new Intent(this, PensionEvaluationActivity.class);
		startActivity(intent);
		finish();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewNoTitle(R.layout.activity_evaluationresult_layout);
		Intent intent = getIntent();
		resultJson = intent.getStringExtra("json");
		tag = intent.getStringExtra("TAG");
        productItem = intent.getIntExtra("productItem", 0);
        productInfo = intent.getParcelableExtra("Productdetail");
        buyButton = (Button)findViewById(R.id.resultNextbtn);
        customer = ((CustomApplication) getApplication()).getPolicyInfo();
        if("Y".equals(tag)){ 
        	buyButton.setVisibility(View.VISIBLE);
        }else if ("buy".equals(tag)) {
        	// In the "buy" case the "Productdetail" extra must be present, because its fields 06
        	// and 01 are read here.
        	runTableRequest(0, "BussiesAction", "immpurchase", new String[][]{
                    {"CustomerID", customer.getCustomerId()},
                    {"risklevel", productInfo.getProductField06()},
                    {"certificatetype", customer.getCertificateType()},
                    {"certificateno", customer.getIdNo()},                    
                    {"fundcode", productInfo.getProductField01()}
            });
        	buyButton.setVisibility(View.GONE);
		} else {
		    buyButton.setVisibility(View.GONE);
		}
		((RelativeLayout)findViewById(R.id.layout_btn_left)).setOnClickListener(new ResultCloseListener(this));
		riskLevelText = (TextView)findViewById(R.id.riskText);
		lastTestDateText = (TextView)findViewById(R.id.testDataText);
		resultText = (TextView)findViewById(R.id.evaluationText);
		// The three views are filled from custriskName, TestData and TestResult, and any missing
		// key shows as an empty string.
		try {
            JSONObject jsonObject = new JSONObject(resultJson);
            riskLevelText.setText(jsonObject.optString("custriskName"));
            lastTestDateText.setText("上次测评过期日期    " + jsonObject.optString("TestData"));
            resultText.setText(jsonObject.optString("TestResult"));
		}catch (JSONException e) {
            e.printStackTrace();
        }
	}
	
	public void over(View v){
		// The button handler only closes this page.
		finish();
	}

}
