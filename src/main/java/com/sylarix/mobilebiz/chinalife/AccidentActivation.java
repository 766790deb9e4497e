/*
 * Runs SMS activation for an account. nextStep requests a code for the prefilled mobile number and
 * starts a one-second timer task, and a successful response stores the returned code in
 * activationCode. Action compares the typed code with that stored value and, only on a match,
 * calls appActiveUserService with the CustomerID extra. Responses with id 1 either ask for the
 * real name in a dialog or save the login and open the launcher tab host.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.net.AppConfig;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobile.widget.InputView;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class AccidentActivation extends BaseActivity {
	private static final String TAG = "AccidentActivation";
	private InputView mobileInput;
	private Button submitButton;
	String userAccount;
	String password;
	// 实名对话框里输入的真实姓名
	String pendingCode;
	private String mobile;
	private EditText codeInput;
	/**
	 * Starts empty, so Action rejects every input until a response stores a code.
	 */
	private String activationCode = "";
	boolean codeSent = false;
	String waitSeconds = "120";
	TextView sendCodeView;
	private Intent intent;
	int state;
	
	ActivationTimerTask countdownTask;
	
	Timer timer;
	
	/**
	 * Created when the field is initialized, so it exists before onCreate runs.
	 */
	Handler handler = new CountdownHandler(this);
	public void Action(View v) {
		String inputCode = codeInput.getText().toString(); 
		// Both checks are needed: with no code received yet, an empty input equals the empty
		// activationCode, and only the second check rejects it.
		if(activationCode.equals(inputCode) && !"".equals(activationCode)){
			// The mobile number is read from the input field at submit time, and CheckStatus is
			// always "2".
			AppConfig.request(this,"accident", "appActiveUserService",
					new String[][] { { "CustomerID", intent.getStringExtra("CustomerID") }, 
					{ "MobilePhone", mobileInput.getText() },{"CheckStatus","2"} }, new ActivationSuccessCallback(this,this));
		}else{
			DialogUtils.showError(this, "输入的激活码不正确!");
		}
	}
	@Override
	public void onDataLoaded(int id, ApiResult result) {
		super.onDataLoaded(id, result);
		if (result.isSuccess()) {
			JSONObject dataObject = result.getDataObject();
			if (id == 1) {
					// When the result flag is "YB", a name dialog replaces the login, and its two
					// listeners handle what happens next.
					if("YB".equals(result.getFlag())){
						View nameView = LayoutInflater.from(this).inflate(R.layout.dialog_request_name,null);
						EditText nameInput = (EditText) nameView.findViewById(R.id.input_new_password);
						nameInput.requestFocus();
						DialogUtils.showCustomDialog(this, "用户真实姓名", nameView, new AccidentActivationNameDialogListener(this,nameInput), new AccidentActivationDialogListener(this));
					}else{
						// Saves the login with the UserAccount and PWD extras read in onCreate,
						// then opens tab 2 of LauncherTabHostActivity.
						AccidentLogin.saveLoginState(((CustomApplication) getApplication()), result.getDataObject().toString(), userAccount, password);
						Intent launcherIntent = new Intent(this,LauncherTabHostActivity.class);
						// FLAG_ACTIVITY_CLEAR_TOP reuses an existing LauncherTabHostActivity in
						// the task and removes the activities above it, including this one.
						launcherIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						launcherIntent.putExtra("index", 2);
						launcherIntent.putExtra("flag2", "launcher2");
						launcherIntent.putExtra("name", dataObject.optString("NameEncode"));
						launcherIntent.putExtra("isOpenAction", dataObject.optString("IsOpenFunction"));
						startActivity(launcherIntent);		
						
					}
				}
				// Sits outside the id check, so it runs for every successful response. It shows
				// ResResult, with ResCode appended on the test server, and stores ResCode only
				// when ResResult is exactly "发送成功". A missing key throws JSONException, which is
				// only printed, so the previous code stays.
				try {
					if(CustomApplication.useTestServer){
						DialogUtils.showError(this,dataObject.getString("ResResult")+dataObject.getString("ResCode"));	
					}else{
						DialogUtils.showError(this,dataObject.getString("ResResult"));
					}
					if("发送成功".equals(dataObject.getString("ResResult")))
					activationCode = dataObject.getString("ResCode"); 
				} catch (JSONException e) {
					e.printStackTrace();
				}
			
		} else {
			DialogUtils.showError(this, result.getError());
					}
		
	}
	
	/**
	 * Each call schedules a new task, first after 1 s and then every 1 s on the Timer's own
	 * thread. timer must already exist, which onCreate ensures.
	 */
	public void initViews() {
			countdownTask = new ActivationTimerTask(this);
		 timer.schedule(countdownTask, 1000, 1000);
	}
	public void nextStep() {
		// If validation fails, no request is sent and no countdown starts.
		if(InputValidator.validate(this, new InputView[]{mobileInput})){
			runTableRequest(0, "accident", "activeService",new String[][]{{"CustomerID",intent.getStringExtra("CustomerID")},{"ReqMobilePhone",mobileInput.getText()}});
			initViews();
			// The send view is locked and codeSent set as soon as the request is queued, whether
			// or not the send later succeeds.
			sendCodeView.setClickable(false);
			codeSent = true;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activation);

		setTitleBarLeft(true,"短信激活");
		intent = getIntent();
		userAccount = intent.getStringExtra("UserAccount");
		password = intent.getStringExtra("PWD");
		mobile = intent.getStringExtra("mobile");
		mobileInput = (InputView) findViewById(R.id.input_mobile);
		sendCodeView = (TextView) findViewById(R.id.send_code);
		sendCodeView.setOnClickListener(new ActivationNextClickListener(this));
		submitButton = (Button) findViewById(R.id.submit);
		codeInput = (EditText) findViewById(R.id.input_verification);
		mobileInput.setText(mobile);
		// Created last in onCreate, and nextStep depends on it through initViews.
		timer = new Timer();
	}

}
