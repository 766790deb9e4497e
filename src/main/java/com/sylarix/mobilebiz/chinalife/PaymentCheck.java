/*
 * Runs the payment check step for a car insurance policy: the user requests a verification code,
 * then confirms to obtain a transaction number that starts a UnionPay payment. A successful code
 * request (action 0) shows a countdown and enables the confirm button, while action 1 carries the
 * transaction number into the payment launch. A successful payment result opens PaymentTransition
 * and passes on the flag and proposal numbers received in the launching intent.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobilebiz.chinalife.bean.CarInsuranceInfo;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.util.Timer;

import org.json.JSONException;

/**
 * 缴费校验
 */
public class PaymentCheck extends BaseActivity {

	EditText checkCodeInput;
	Button getCodeButton;
	TextView countdownText;

	private Button confirmButton;

	CarInsuranceInfo policyInfo;
	String checkCodeFlag;
	private Timer timer;
	CountdownTask5 countdownTask;
	int countdownValue;
	/**
	 * Parsed as an integer for the countdown label, so "120" shows as "120秒后获取".
	 */
	String countdownSeconds = "120";
	String checkFlag;
	String noPayProposalNo;
	String noPayProposalNoBz;
	private CustomApplication application;

	Handler resultHandler = new CountdownHandler5(this);
	Handler countdownHandler = new CheckResultHandler(this);

	private void toPay(String tn) {
		String serverMode;
		// Test server mode is "01" and production mode is "00"; it is passed with the transaction
		// number to UnionPay's startPayByJAR.
		if (CustomApplication.useTestServer) {
			serverMode = "01";
		} else {
			serverMode = "00";
		}
		UPPayAssistEx.startPayByJAR(this, PayActivity.class, null, null, tn, serverMode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_payment_check);

		setTitleBarLeft(true, "缴费校验");

		Intent intent = getIntent();
		// These extras are only forwarded after a successful payment, and the two proposal numbers
		// only when the flag is "2".
		checkFlag = intent.getStringExtra("flag");
		noPayProposalNo = intent.getStringExtra("nopayProposalNo");
		noPayProposalNoBz = intent.getStringExtra("nopayProposalNobz");

		application = (CustomApplication) getApplication();

		policyInfo = ((CustomApplication) getApplication()).getCustomerInfo();
		// Without cached info the views are never looked up and no listeners are attached, so only
		// the dialog with errorListener appears.
		if (policyInfo == null) {
			DialogUtils.showConfirm(this, "获取缓存投保信息失败！", errorListener);
		} else {
			checkCodeInput = (EditText) findViewById(R.id.payment_check_code_editText);
			getCodeButton = (Button) findViewById(R.id.payment_photo_button);
			countdownText = (TextView) findViewById(R.id.CountdownTextView5);

			confirmButton = (Button) findViewById(R.id.search_button_payment);

			// 获取验证码按钮

			getCodeButton.setOnClickListener(new VerificationCodeRequestListener(this));

			// 下一步按钮设置
			confirmButton.setEnabled(false);
			confirmButton.setOnClickListener(new PaymentCodeSubmitListener(this));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Result of the PaymentTransition screen started below with this same request code; it
		// only stores checkCodeFlag.
		if (requestCode == R.id.finger_call_back && resultCode == R.id.finger_call_back_ok) {
			checkCodeFlag = data.getStringExtra("checkCodeFlag");
		}
		// 支付页面返回
		else if (data != null) {
			Bundle bundle = data.getExtras();
			String str = bundle.getString("pay_result");
			// Three result values are matched case-insensitively; any other value leaves the
			// screen unchanged.
			if (str.equalsIgnoreCase("success")) {
				Intent returnData = new Intent(PaymentCheck.this, PaymentTransition.class);
				returnData.putExtra("target", "4");

				returnData.putExtra("checkFlag", this.checkFlag);

				if ("2".equals(checkFlag)) {
					returnData.putExtra("nopayProposalNo", this.noPayProposalNo);
					returnData.putExtra("nopayProposalNobz", this.noPayProposalNoBz);
				}

				startActivityForResult(returnData, R.id.finger_call_back);

			} else if (str.equalsIgnoreCase("fail")) {
				DialogUtils.showError(PaymentCheck.this, "支付失败");

			} else if (str.equalsIgnoreCase("cancle")) {
				DialogUtils.showError(PaymentCheck.this, "你已取消了本次订单的支付！");
			}
		}
	}

	/**
	 * Requires timer to be non-null, which showCountdown guarantees by creating it just before the
	 * call; the task first runs after one second, then every second.
	 */
	public void initViews() {
		countdownTask = new CountdownTask5(this);
		timer.schedule(countdownTask, 1000, 1000);

	}

	public void showCountdown() {

		getCodeButton.setVisibility(View.GONE);
		countdownText.setText(Integer.parseInt(countdownSeconds) + "秒后获取");
		countdownText.setVisibility(View.VISIBLE);
		timer = new Timer();
		initViews();
	}

	/**
	 * Set during construction, so it exists before onCreate may pass it to the confirm dialog.
	 */
	View.OnClickListener errorListener = new PaymentCheckSubmitListener(this);

	@Override
	public void onDataLoaded(int whichAction, ApiResult result) {
		super.onDataLoaded(whichAction, result);
		if (result.isSuccess()) {
			try {
				// Action 0 is the code request and action 1 is the payment request; optString
				// gives an empty string when tnNo is absent.
				if (whichAction == 0) {
					showCountdown();

					DialogUtils.showError(this, result.getDataObject().getString("ResultDesc"));
					confirmButton.setEnabled(true);
				} else if (whichAction == 1) {
					String tn = result.getDataObject().optString("tnNo");

					toPay(tn);
				}
			} catch (JSONException ignore) {
				ignore.printStackTrace();
			}
		} else {
			DialogUtils.showError(this, result.getError());
			// A failed code request disables confirm again, while a failed payment request leaves
			// it enabled.
			if (whichAction == 0) {
				confirmButton.setEnabled(false);
			}
		}
	}
}
