/*
 * Lets a logged-in customer change one profile item (user name, mobile number, email or password),
 * chosen by the intent's "Index" extra. onCreate binds the views and calls showPage, which shows
 * only that item's inputs and attaches the submit and get-code listeners. Replies to the resulting
 * requests come back through onDataLoaded, keyed by requestId. On success the edited value is
 * copied into the shared CustomerInfo, pushed to the application and written to preferences by
 * saveUserInfo. Sending a verification code starts a 120-second countdown, driven by a Timer task
 * and the Handler.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.datastore.BizPreferences;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.widget.InputView;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalOtherInfoChange extends BaseActivity{
	InputView userNameInput;
	
	private TextView promptView;
	InputView mobilePhoneInput;
	InputView emailInput;
	
	private LinearLayout passwordLayout;
	InputView confirmPasswordInput;
	InputView passwordInput;
	InputView newPasswordInput;
	
	private LinearLayout verifyLayout;
	EditText codeEdit;
	
	private Button submitButton;
	TextView countdownView;
	Button getCodeButton;
	
	/**
	 * The countdown length is kept as a string and parsed each time it is used, by both
	 * startCountdown and the handler.
	 */
	String countdownSeconds = "120";
	
	/**
	 * Holds the item being edited, read from the "Index" extra with a default of 1.
	 */
	private int pageIndex;
	private Timer timer ;
	DelayedMessageTask delayedTask;
	private CustomApplication application;
	private BizPreferences dataStore;
	/**
	 * Holds the same object the application returns from getPolicyInfo, so the setters in
	 * onDataLoaded change the application's copy even before setUserInfo is called.
	 */
	CustomerInfo customer;
	/**
	 * Non-null only when the caller passed a "CustomerID" extra; on a password reply it decides
	 * whether the new password is stored locally.
	 */
	String customerId;
	
	/**
	 * Serializes every CustomerInfo field into one JSON object, with the salesman fields nested
	 * under salesManInfo, and stores it under "UUserInfo". It also stores customer.getAppVersion()
	 * under "Upassword"; the password branch of onDataLoaded sets that field to the entered
	 * password. If a JSONException stops the filling, the fields put so far are still saved.
	 */
	private void saveUserInfo(){
		//保存客户信息
		JSONObject json=new JSONObject();
		try {			
			json.put("CustomerID",customer.getCustomerId());
			json.put("UserName", customer.getUserName());
			json.put("UserAccount", customer.getUserAccount());
			json.put("EmailAddress",customer.getEmailAddress());
			json.put("MobilePhone",customer.getMobilePhone());
			json.put("Name", customer.getName());
			json.put("Gender", customer.getGender());
			json.put("Birthdate", customer.getBirthdate());
			json.put("CertificateType", customer.getCertificateType());
			json.put("IDNo", customer.getIdNo());
			json.put("MaritalStatus",customer.getMaritalStatus());
			json.put("HomePhone",customer.getHomePhone());
			json.put("OfficePhone",customer.getOfficePhone());
			json.put("LFUserLevel",customer.getLfUserLevel());
			json.put("Address",customer.getAddress());
			json.put("ZipCode",customer.getZipCode());
			json.put("certificatenojm", customer.getCertificateNoJm());
			json.put("IsOpenFunction", customer.getOpenFunction());
			json.put("isElementFull", customer.getElementFull());
			JSONObject salesMan = new JSONObject();
			salesMan.put("IsHaveSalesMan", customer.getHaveSalesMan());
			salesMan.put("salemanType", customer.getSalesmanType());
			salesMan.put("salemanCode", customer.getSalesmanCode());
			salesMan.put("teamCode", customer.getTeamCode());
			salesMan.put("identNumber", customer.getIdentNumber());
			salesMan.put("jobNum", customer.getJobNum());
			salesMan.put("salemanName", customer.getSalesmanName());
			salesMan.put("salemanSex", customer.getSalesmanSex());
			salesMan.put("departmentNo", customer.getDepartmentNo());
			salesMan.put("salesmanCode", "");
			json.put("salesManInfo", salesMan);
		}catch (JSONException e) {
			e.printStackTrace();
		}
		// Both preference writes go through one beginEdit/commit pair.
		dataStore.beginEdit();	
		dataStore.putString("UUserInfo", json.toString());
		dataStore.putString("Upassword", customer.getAppVersion());
		dataStore.commit();
	}
	
	int count;
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// count is the number of seconds left. For example, msg.arg1 of 30 gives 120 − 30 =
			// 90, shown as "90秒后获取".
			count = Integer.parseInt(countdownSeconds) - msg.arg1;
			// At zero or below, the countdown label is hidden, the get-code button comes back and
			// the timer task is cancelled, so it does not keep running.
			if (count < 1) {
				countdownView.setVisibility(View.GONE);
				getCodeButton.setVisibility(View.VISIBLE);
				delayedTask.cancel();
			} else {
				countdownView.setText(String.valueOf(count) + "秒后获取");
			}
		}
	};
	
	@Override
	public void onDataLoaded(int requestId, ApiResult result) {
		super.onDataLoaded(requestId, result);
		if (!result.isSuccess()) {
			DialogUtils.showError(this, result.getError());
			return;
		}
		
		// Every getString below throws JSONException when its key is missing. The empty catch
		// ignores it, so no dialog appears, but the earlier steps of that branch have already run.
		try {			// 用户名	
			// On a user-name success, the new account is taken from the input field, not from the
			// reply.
			if (requestId == 1) {
				customer.setUserAccount(userNameInput.getText());
				application.setUserInfo(customer);
				saveUserInfo();
				
				DialogUtils.showConfirm(this, result.getDataObject().getString("message"),clickListener);
			} else if (requestId == 2 || requestId == 4) {
				if (CustomApplication.useTestServer) {
					DialogUtils.showError(this, "激活码:"
							+ result.getDataObject().getString("activecode"));
				} else {
					DialogUtils.showError(this, result.getDataObject().getString("message"));
				}
				startCountdown();
			} else if (requestId == 3) {
				// Flag "YB" asks the user to confirm through a two-button dialog. Flag "Y" means
				// the number was accepted, so it is stored. Any other flag shows nothing.
				if("YB".equals(result.getFlag())){
					DialogUtils.showTwoButtonDialog(this,
							result.getDataObject().optString("msg"), "继续", "取消",
							new ConfirmMobileNoTipClick(this),
							new PersonalOtherInfoNoOpListener(this));
				}else if("Y".equals(result.getFlag())){
					customer.setMobilePhone(mobilePhoneInput.getText());
					application.setUserInfo(customer);
					saveUserInfo();
					
					DialogUtils.showConfirm(this, result.getDataObject().getString("message"),clickListener);
				}			
			} else if (requestId == 5) {	// 邮箱	
				customer.setEmailAddress(emailInput.getText());
				application.setUserInfo(customer);
				saveUserInfo();
				
				DialogUtils.showConfirm(this, result.getDataObject().getString("message"),
						clickListener);
			}else if(requestId == 6){
				// Only without a CustomerID extra is the new password stored locally; otherwise
				// only the message is shown.
				if(customerId == null){
					customer.setAppVersion(passwordInput.getText());
					application.setUserInfo(customer);
					saveUserInfo();
					
					DialogUtils.showConfirm(this, result.getDataObject().getString("message"),clickListener);
				}else{
					DialogUtils.showConfirm(this, result.getDataObject().getString("message"),clickListener);
				}
			}
		}catch(JSONException e){			
		}
	}
	
	/**
	 * One listener instance, built with this activity, serves every success dialog.
	 */
	View.OnClickListener clickListener = new PersonalOtherInfoBackListener(this);
	
	/**
	 * Requires timer to hold a fresh Timer first, which startCountdown arranges. The task first
	 * runs one second after scheduling and then every second.
	 */
	public void initViews() {
		delayedTask = new DelayedMessageTask(this);
		timer.schedule(delayedTask, 1000, 1000);
	}
		
	/**
	 * 显示指定页
	 * 
	 * @param pageIndex
	 */
	public void showPage(int pageIndex) {
		switch (pageIndex) {
			case 1 : // 用户名	
				userNameInput.setVisibility(View.VISIBLE);
				userNameInput.getEditText().setHint("由6-16位的英文字母、数字或下划线组成，不能以数字开头");
				userNameInput.setText(customer.getUserAccount());
				promptView.setVisibility(View.GONE);
				mobilePhoneInput.setVisibility(View.GONE);
				emailInput.setVisibility(View.GONE);
				passwordLayout.setVisibility(View.GONE);
				confirmPasswordInput.setVisibility(View.GONE);
				passwordInput.setVisibility(View.GONE);
				newPasswordInput.setVisibility(View.GONE);
				verifyLayout.setVisibility(View.GONE);		
				submitButton.setOnClickListener(new UserNameSaveListener(this));
				break;
			case 2 :
				userNameInput.setVisibility(View.GONE);
				promptView.setVisibility(View.VISIBLE);
				// The prompt wording depends on the "title" extra, which onCreate also uses for
				// the title bar.
				if("补充手机号码".equals(getIntent().getStringExtra("title"))){
					promptView.setText("请输入您的手机号码");
				}else {
					promptView.setText("请输入您要更新的手机号码");
				}
				mobilePhoneInput.setVisibility(View.VISIBLE);
				mobilePhoneInput.setText(customer.getMobilePhone());
				emailInput.setVisibility(View.GONE);

				passwordLayout.setVisibility(View.GONE);
				confirmPasswordInput.setVisibility(View.GONE);
				passwordInput.setVisibility(View.GONE);
				newPasswordInput.setVisibility(View.GONE);
				// Mobile and email changes need a verification code, so the code row is shown and
				// get-code sends the code for that item.
				verifyLayout.setVisibility(View.VISIBLE);
				getCodeButton.setOnClickListener(new SendMobileCodeClick(this));
				submitButton.setOnClickListener(new ConfirmMobileClick(this));
				break;
			case 3 :
				// 邮箱		
				userNameInput.setVisibility(View.GONE);
				promptView.setVisibility(View.GONE);
				mobilePhoneInput.setVisibility(View.GONE);
				emailInput.setVisibility(View.VISIBLE);
				emailInput.setText(customer.getEmailAddress());
				passwordLayout.setVisibility(View.GONE);
				confirmPasswordInput.setVisibility(View.GONE);
				passwordInput.setVisibility(View.GONE);
				newPasswordInput.setVisibility(View.GONE);
				verifyLayout.setVisibility(View.VISIBLE);
				getCodeButton.setOnClickListener(new SendEmailCodeClick(this));
				submitButton.setOnClickListener(new ConfirmEmailClick(this));
				break;
			case 4 :
				userNameInput.setVisibility(View.GONE);
				promptView.setVisibility(View.GONE);
				mobilePhoneInput.setVisibility(View.GONE);
				emailInput.setVisibility(View.GONE);
				passwordLayout.setVisibility(View.VISIBLE);
				confirmPasswordInput.setVisibility(View.VISIBLE);
				passwordInput.setVisibility(View.VISIBLE);
				newPasswordInput.setVisibility(View.VISIBLE);
				verifyLayout.setVisibility(View.GONE);		
				submitButton.setOnClickListener(new ChangePasswordClick(this));
				break;
		}

	}
	
	/**
	 * 开始倒计时
	 */
	public void startCountdown( ) {
		// 获取激活码按钮消失
		getCodeButton.setVisibility(View.GONE);
		countdownView.setText((Integer.parseInt(countdownSeconds)) + "秒后获取");
		countdownView.setVisibility(View.VISIBLE);
		// A new Timer is created each time because initViews schedules its task onto this field.
		timer = new Timer();
		initViews();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personalinfochange);
		setTitleBarLeft(true,this.getIntent().getStringExtra("title"));
		application=(CustomApplication)getApplication();
		customer = application.getPolicyInfo();
		dataStore=new BizPreferences((CustomApplication) getApplication());
		customerId = getIntent().getStringExtra("CustomerID");
		userNameInput = (InputView) findViewById(R.id.personalChange_userName);
		promptView =  (TextView) findViewById(R.id.TextView1);
		mobilePhoneInput = (InputView) findViewById(R.id.personalChange_mobilePhone);
		emailInput = (InputView) findViewById(R.id.personalChange_email);
		passwordLayout = (LinearLayout) findViewById(R.id.passwordLayout);
		confirmPasswordInput = (InputView) findViewById(R.id.personalChange_confirmPassword);
		passwordInput = (InputView) findViewById(R.id.personalChange_password);
		newPasswordInput =  (InputView) findViewById(R.id.personalChange_newPassword);
		verifyLayout = (LinearLayout) findViewById(R.id.RelativeLayout1);
		codeEdit = (EditText) findViewById(R.id.EditText2);
		submitButton = (Button)findViewById(R.id.personalInfo_submit);
		countdownView =  (TextView) findViewById(R.id.TextView05);
		getCodeButton =  (Button) findViewById(R.id.Button1);
		confirmPasswordInput.setVerify(8);
		passwordInput.setVerify(8);
		newPasswordInput.setVerify(8);
		
		pageIndex = getIntent().getIntExtra("Index", 1);
		showPage(pageIndex);
	}
	
}
