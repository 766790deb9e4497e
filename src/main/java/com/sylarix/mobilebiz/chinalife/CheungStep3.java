/*
 * Shows the final confirmation of a purchase: the "info" JSON from CheungStep2 fills an
 * InsuranceConfirmation2 view, and the passed Cheung fills three layouts of text fields. The
 * send-code button requests an SMS code as type 0; on success a countdown task is scheduled on the
 * shared Timer every second and the button is disabled. Opening each notice marks it read in
 * notifyFlags and shows it in a web view. nextStep sends the policy, payment and notice sections
 * from the same JSON, with the typed code, as a type 1 XNConfirm request, and success opens
 * CheungStep4.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.BaseWebViewActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.net.AppConfig;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.widget.InputView;
import com.sylarix.mobilebiz.chinalife.bean.Cheung;
import com.sylarix.mobilebiz.chinalife.widget.InsuranceConfirmation2;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class CheungStep3 extends BaseActivity {
	
	private LinearLayout baseInfoLayout;
	private LinearLayout paymentLayout;
	private LinearLayout notifyLayout;
	private Cheung cheung;
	private InsuranceConfirmation2 confirmationView;
	protected CustomApplication app;
	/**
	 * Holds one read flag per notice, in noticeTitle0 to noticeTitle2 order; show switches each to
	 * "Y".
	 */
	private String[] notifyFlags = new String[]{"N","N","N"};//记录是否已经阅读提示信息

	private String verifyPwd = "";
	private InputView verifyCodeInput;

	private View.OnClickListener getPwdClickListener = new CityClickListener(this);

	/**
	 * Must run before showCheungInfo, which reads the layouts found here, and it creates the Timer
	 * that initViews later schedules on. A malformed info string is logged and leaves the
	 * confirmation view without data.
	 */
	private void bindViews() {
		sendCodeButton = ((TextView) findViewById(R.id.sendCode));
		baseInfoLayout = ((LinearLayout) findViewById(R.id.step_2_1));
		paymentLayout = ((LinearLayout) findViewById(R.id.step_2_2));
		notifyLayout = ((LinearLayout) findViewById(R.id.step_2_3));
		sendCodeButton.setOnClickListener(this.getPwdClickListener);
		confirmationView = ((InsuranceConfirmation2) findViewById(R.id.insuranceConfirmtion02));
		confirmationView.setEditable(false);
		try {
			confirmationView.setData(new JSONObject(getIntent().getStringExtra("info")));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		verifyCodeInput = (InputView) findViewById(R.id.verifyCode);
		countdownTimer = new Timer();
	}

	private void showCheungInfo() {
		cheung = (Cheung) getIntent().getParcelableExtra("Cheung");
		app = (CustomApplication) getApplication();
		((TextView) baseInfoLayout.findViewById(R.id.applicantPhone))
				.setText(this.cheung.getApplicantPhone());
		((TextView) baseInfoLayout.findViewById(R.id.beneficiaryId))
				.setText(this.cheung.getBeneficiaryId());
		((TextView) baseInfoLayout.findViewById(R.id.insuredAddress))
				.setText(this.cheung.getInsuredAddress());
		((TextView) baseInfoLayout.findViewById(R.id.beneficiaryAddress))
				.setText(this.cheung.getBeneficiaryAddress());
		((TextView) baseInfoLayout.findViewById(R.id.Premium))
				.setText("9527");
		((TextView) baseInfoLayout.findViewById(R.id.premium))
				.setText(this.cheung.getPremiumAmount());
		((TextView) paymentLayout.findViewById(R.id.UserName))
				.setText(this.cheung.getPaymentWay());
		((TextView) paymentLayout.findViewById(R.id.expiryDate))
				.setText(this.cheung.getEndDate());
		((TextView) paymentLayout.findViewById(R.id.productDuration))
				.setText(this.cheung.getRemark());
		((TextView) paymentLayout.findViewById(R.id.occupationClass))
				.setText(this.cheung.getExtraTwo());
		((TextView) paymentLayout.findViewById(R.id.IDCardExpiryDate))
				.setText(this.cheung.getInsuredId());
		((TextView) paymentLayout.findViewById(R.id.MobilePhone))
				.setText(this.cheung.getExtraFour());
		((TextView) paymentLayout.findViewById(R.id.policyJacket))
				.setText(this.cheung.getExtraFive());
		((TextView) paymentLayout.findViewById(R.id.productCode))
				.setText(this.cheung.getExtraFive());
		((TextView) paymentLayout.findViewById(R.id.value))
				.setText(this.cheung.getExtraSix());
		((TextView) paymentLayout.findViewById(R.id.material))
				.setText(this.cheung.getExtraSeven());
		((TextView) paymentLayout.findViewById(R.id.likelīhood))
				.setText("IT");
		((TextView) notifyLayout.findViewById(R.id.medicalCost)).setText(this.cheung
				.getExtraTwelve());
		((TextView) notifyLayout.findViewById(R.id.govSubsidy)).setText(this.cheung
				.getExtraFourteen());
		((TextView) notifyLayout.findViewById(R.id.insuredIdType)).setText(this.cheung
				.getExtraFifteen());
		((TextView) notifyLayout.findViewById(R.id.provision)).setText(this.cheung
				.getExtraSixteen());
		((TextView) notifyLayout.findViewById(R.id.PID)).setText(this.cheung
				.getExtraSeventeen());
	}

	/**
	 * Requests an SMS code for the mobile phone in the stored customer info; the reply arrives as
	 * type 0. It reads app, which showCheungInfo sets during onCreate.
	 */
	final void getPwd() {
		this.runTableRequest(0, "xninsure", "sendMsgPwd", new String[][]{
				{"Phone",app.getPolicyInfo().getMobilePhone()}
		});
	}


	/**
	 * 0：发送短信验证码的结果；1：确认投保的结果
	 */
	@Override
	public void onDataLoaded(int type, ApiResult result) {
		super.onDataLoaded(type, result);
		if (type == 0) {
			if (result.isSuccess()) {
				JSONObject data = result.getDataObject();
				try {
					// A missing ValidationPwd is ignored, and the countdown still starts.
					verifyPwd = data.getString("ValidationPwd");
				} catch (JSONException e) {
				}
				// Runs only when sending succeeded, so the button is disabled and the countdown
				// starts only then.
				this.countdownText = "60";
				this.verifyCode = "123456";

				initViews();
				this.sendCodeButton.setClickable(false);
				this.codeSent = true;
				DialogUtils.showError(this, "短信验证码已发送");
			}
		}else if (type == 1) {
			if (result.isSuccess()) {
				// Only a successful confirmation moves on to CheungStep4.
				startActivity(new Intent(this, CheungStep4.class));
			}
		}
	}
	/**
	 * 按钮控制,计时器
	 */
	String countdownText;
	TextView sendCodeButton;
	private String verifyCode;
	CountdownTask2 countdownTask;
	Timer countdownTimer;
	int secondsLeft;
	boolean codeSent = false;
	Handler timerHandler = new GetPwdCountdownHandler(this);
	/**
	 * Schedules a new countdown task on the shared Timer with a one-second delay and a one-second
	 * period.
	 */
	public void initViews(){
		//初始化计时器
		countdownTask = new CountdownTask2(this);
		countdownTimer.schedule(countdownTask, 1000, 1000);
	}
	
	/**
	 * Parses the same info JSON again. A missing AppIns, PayInfo or Notify entry throws
	 * JSONException, which is logged, and no request is sent. The code is sent as typed, without
	 * being compared with verifyPwd here.
	 */
	public void nextStep(View v){		
		try {
			String data = getIntent().getStringExtra("info");
			JSONObject json = new JSONObject(data);
			Map<String, Object> param = new HashMap<String, Object>();	
			param.put("AppIns", json.getJSONObject("AppIns"));	
			param.put("PayInfo", json.getJSONObject("PayInfo"));
			param.put("VerifyCode",verifyCodeInput.getText());
			param.put("Notify", json.getJSONArray("Notify"));
			runMapRequest(1, "xninsure", "XNConfirm", param);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	@Override	
	protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.cheung2finish);
	bindViews();
	showCheungInfo();
}

	public void show(View view) {
		// This is the notice index; it stays 0 when the clicked id matches none of the three
		// titles.
		int i = 0;
		int j = view.getId();
		Intent intent = new Intent(this,
				BaseWebViewActivity.class);
		intent.putExtra("rightButton", "确定");
		// The title is the text of the clicked row's third child, so the row must be a ViewGroup
		// with at least three children.
		intent.putExtra("title",
				((TextView) ((ViewGroup) view).getChildAt(2)).getText());
		switch (j) {
		case R.id.noticeTitle0:
			view.findViewById(R.id.arrow1).setVisibility(View.GONE);
			view.findViewById(R.id.next1).setVisibility(View.VISIBLE);
			i = 0;
			break;
		case R.id.noticeTitle1:

			view.findViewById(R.id.arrow2).setVisibility(View.GONE);
			view.findViewById(R.id.next2).setVisibility(View.VISIBLE);
			i = 1;
			break;
		case R.id.noticeTitle2:
			view.findViewById(R.id.arrow3).setVisibility(View.GONE);
			view.findViewById(R.id.next3).setVisibility(View.VISIBLE);
			i = 2;
			break;

		}
		notifyFlags[i] = "Y";
		if (intent != null) {
			// Keeps baseUrl up to its last slash and appends the notify servlet with this device's
			// UDID and a flag from xn1 to xn3; for example, the second notice (i=1) gives xn2.
			intent.putExtra(
					"url",
					AppConfig.baseUrl.substring(0,
							AppConfig.baseUrl.lastIndexOf("/"))
							+ "/NotifyServlet?UDID=" + this.app.getUdid()
							+ "&Flag=xn" + (i + 1));
			startActivity(intent);
		}
	}
}
