/*
 * Login screen for annuity queries, with two paths chosen by the user-type radio group. Personal
 * users log in through the accident service as request 1. Enterprise users log in through the
 * enterprise annuity service as request 0. Both paths first pass field validation and a locally
 * generated verify code. Enterprise success copies plan data into static AnnuityState and opens
 * AnnuityEStep2. Personal success branches on the reply flag and can end in handleLogin, which
 * saves the session to BizPreferences and rebuilds the application's CustomerInfo through
 * loadUserInfo.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.BaseWebViewActivity;
import com.sylarix.mobile.datastore.BizPreferences;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobile.util.VerifyCodeGenerator;
import com.sylarix.mobile.widget.InputView;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 年金查询登录界面
 *
 */
public class AnnuityEStep1 extends BaseActivity {
	
	private EditText verifyCodeInput;
	/**
	 * Holds the code currently shown on verifyCodeButton; nextStep compares the user's input with
	 * it.
	 */
	String verifyCode;
	TextView verifyCodeButton;
	String customerName;
	private RadioGroup userTypeGroup;
	InputView accountInput;
	InputView passwordInput;
	/**
	 * Updated by the radio group listener; onCreate checks the enterprise button, so this is false
	 * until the user picks personal.
	 */
	boolean personalUser=true;
	private BizPreferences dataStore;
	
	String verifyCodeHint;
	String analyticsTag;

	/*用户信息保存到userinfo对象中
	 * */
	void handleLogin(ApiResult result){
		// Reads the password field here, so callers must not clear it first; the default branch in
		// onDataLoaded clears it only after this returns.
		customerName = result.getDataObject().optString("Name");
		//distinguish:short or simple pwd
		if("Y".equals(result.getDataObject().optString("ModifyPassword"))){
			final String originalPwd = passwordInput.getText();
			DialogUtils.showConfirm(this, "您设置的登录密码过于简单，为切实保护您的合法权益，请您修改后登录。", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(AnnuityEStep1.this, PasswordUpdate.class);
					intent.putExtra("originalPwd", originalPwd);
					startActivity(intent);
				} 
			});
			return;
		}
		// Saves the whole reply object as the stored user JSON, together with the entered account
		// and password.
		saveLoginState((CustomApplication) getApplication(), result.getDataObject().toString(), accountInput.getText(), passwordInput.getText());
		Intent intent = new Intent(AnnuityEStep1.this, AnnuityPStep1_1.class);
		AnnuityState.customerName = customerName;
		startActivity(intent);
	}
	
	/**
	 * Rebuilds CustomerInfo from preferences only when the login flag is "Y"; otherwise it clears
	 * the application's user. Each getString throws JSONException when its key is missing. The
	 * catch then stops filling, and the fields set before that point are kept, but the partly
	 * filled object is still stored on the application.
	 */
	public static void loadUserInfo(CustomApplication application) {
		BizPreferences dataStore = new BizPreferences(
				application);
		if ("Y".equals(dataStore.getString("UIsLoginFlag"))) {
			CustomerInfo userInfo = new CustomerInfo();
			String json = dataStore.getString("UUserInfo");
			try {
				JSONObject obj = new JSONObject(json);
				userInfo.setCustomerId(obj.getString("CustomerID"));
				userInfo.setUserName(obj.getString("UserName"));
				userInfo.setUserAccount(obj.getString("UserAccount"));
				userInfo.setEmailAddress(obj.getString("EmailAddress"));
				userInfo.setMobilePhone(obj.getString("MobilePhone"));
				userInfo.setName(obj.getString("Name"));
				userInfo.setGender(obj.getString("Gender"));
				userInfo.setBirthdate(obj.getString("Birthdate"));
				userInfo.setCertificateType(obj.getString("CertificateType"));
				userInfo.setIdNo(obj.getString("IDNo"));
				userInfo.setMaritalStatus(obj.getString("MaritalStatus"));
				userInfo.setHomePhone(obj.getString("HomePhone"));
				userInfo.setOfficePhone(obj.getString("OfficePhone"));
				userInfo.setLfUserLevel(obj.getString("LFUserLevel"));
				userInfo.setAddress(obj.getString("Address"));
				userInfo.setZipCode(obj.getString("ZipCode"));
				userInfo.setCertificateNoJm(obj.getString("certificatenojm"));
				// These two values come from preferences, not from the JSON: the stored account
				// name and the stored password saved by saveLoginState.
				userInfo.setSessionToken(dataStore.getString("UohterUserName"));
				userInfo.setAppVersion(dataStore.getString("Upassword"));
				userInfo.setOpenFunction(obj.getString("IsOpenFunction"));
				userInfo.setElementFull(obj.getString("isElementFull"));
				
				// The salesman block is optional, so its absence leaves those fields unset; once
				// present, each of its keys is required.
				JSONObject salesManInfo = obj.optJSONObject("salesManInfo");
				if (salesManInfo != null) {
				userInfo.setHaveSalesMan(salesManInfo.getString("IsHaveSalesMan"));
				userInfo.setSalesmanType(salesManInfo.getString("salemanType"));
				userInfo.setSalesmanCode(salesManInfo.getString("salemanCode"));
				userInfo.setTeamCode(salesManInfo.getString("teamCode"));
				userInfo.setIdentNumber(salesManInfo.getString("identNumber"));
				userInfo.setJobNum(salesManInfo.getString("jobNum"));
				userInfo.setSalesmanName(salesManInfo.getString("salemanName"));
				userInfo.setSalesmanSex(salesManInfo.getString("salemanSex"));
				userInfo.setDepartmentNo(salesManInfo.getString("departmentNo"));
				}
				userInfo.setReservedJ(obj.getString("Password"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			application.setUserInfo(userInfo);
		} else {
			application.setUserInfo((CustomerInfo) null);
		}

	}
	
	@Override
	public void onDataLoaded(int requestId, final ApiResult result) {
		super.onDataLoaded(requestId, result);
		if(result.isSuccess()){
			if(requestId==0){
				// Enterprise reply: the password field is cleared and plan identifiers are copied
				// into static AnnuityState for later screens. FundList is stored as a JSON array
				// string, or "[]" when absent.
				passwordInput.setText("");
				JSONObject params = result.getDataObject();
				AnnuityState.planNo = params.optString("PlanNo");
				AnnuityState.planName = params.optString("PlanName");
				AnnuityState.customName = params.optString("CustomName");
				AnnuityState.customNo = params.optString("CustomNo");
				AnnuityState.aplNo = params.optString("AplNo");
				AnnuityState.fundList = params.optJSONArray("FundList") != null ? params.optJSONArray("FundList").toString() : "[]";
				Intent annuityIntent = new Intent(AnnuityEStep1.this, AnnuityEStep2.class);
				annuityIntent.putExtra("data", result.getDataObject().toString());
				startActivity(annuityIntent);
			}else if(requestId == 1){
				// Personal reply flags: "YB" asks for a real name and moves to certificate
				// association, finishing this screen. "YZ" opens MobileIsExists. "YX" shows the
				// reply's Tip with two buttons. Any other flag logs in directly.
				if("YB".equals(result.getFlag()))
				{
					LayoutInflater inflater = LayoutInflater.from(this);
					View view = inflater.inflate(R.layout.recommend_code, null);
					final EditText customerNameInput = (EditText) view.findViewById(R.id.customer_name_input);
					customerNameInput.requestFocus();
					DialogUtils.showCustomDialog(this, "用户真实姓名", view, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent(AnnuityEStep1.this, PersonalCertAssociation2.class);
							intent.putExtra("customerName", customerNameInput.getText().toString());
							intent.putExtra("customerCertificateExisted", "YB");
							startActivity(intent);
							finish();
						}
					}, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					});
				}else if("YZ".equals(result.getFlag())){
					startActivity(new Intent(AnnuityEStep1.this, MobileIsExists.class));
				}else if("YX".equals(result.getFlag())){
                    final JSONObject jsonObject = result.getDataObject();
                    DialogUtils.showTwoButtonDialog(this, result.getDataObject().optString("Tip"), "去绑定", "下次再说", new View.OnClickListener() {
                                @Override
                                public void onClick(View v){
                                }
                            },
                           new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The second button ("下次再说") continues the normal login with
                                    // the same reply.
                                    handleLogin(result);
                                }
                            }
                    );
				}else{
					handleLogin(result);
                    // Cleared only after handleLogin has read the password.
                    this.passwordInput.setText("");
				}
				
				
			}
			
		}else{
			DialogUtils.showError(this, result.getError());
		}
	}
	
	/**
	 * Writes all four keys in one edit and commits before calling loadUserInfo, so the reload sees
	 * the values just written.
	 */
	public void saveLoginState(CustomApplication application,String json, String name, String password){
		dataStore.beginEdit();
		dataStore.putString("UIsLoginFlag", "Y");
		dataStore.putString("UUserInfo", json);
		dataStore.putString("UohterUserName", name);
		dataStore.putString("Upassword", password);
		dataStore.commit();
		loadUserInfo(application);
	}
	@Override
	protected void onActionClick(int actionId) {
		super.onActionClick(actionId);
		if(actionId==2){
			Intent helpIntent = new Intent(this, BaseWebViewActivity.class);
			helpIntent.putExtra("showLeftButton", true);
			String title,url;
			// The help page depends on the user type selected at the time of the click.
			if(personalUser){
				title="个人用户帮助";
				url = "file:///android_asset/personal.html";
			}
			else{
				title="企业用户帮助";
				url = "file:///android_asset/enterprise.html";
			}
			helpIntent.putExtra("title", title);
			helpIntent.putExtra("url", url);
			startActivity(helpIntent);
		}
	}
	
	public void nextStep(View v){
		if(!InputValidator.validate(this, new InputView[]{accountInput, passwordInput})){
			return;
		}
		// The comparison is exact, and a null or empty generated code fails. For example, a shown
		// code "a3K9" rejects the input "A3K9".
		if(verifyCode==null||"".equals(verifyCode)||!verifyCode.equals(verifyCodeInput.getText().toString())){
			DialogUtils.showError(this, "请正确输入验证码！");
			return;
		}
		// The code is refreshed and the input cleared before the request is sent, so each code can
		// be used for one attempt only.
		verifyCodeButton.performClick();//刷新验证码
		verifyCodeInput.setText("");
		if(personalUser){
			// The personal login sends Password plus isRelation "Y"; the enterprise login sends
			// UserPwd. Each sets the request id that onDataLoaded branches on.
			String[][] params = {{"UserName", accountInput.getText()},{"Password", passwordInput.getText()},{"isRelation","Y"}};
			runTableRequest(1,"accident","accLogin",params);
			}else{
			
			String[][] params = {{"UserName", accountInput.getText()},{"UserPwd", passwordInput.getText()}};
			runTableRequest(0, "annuityEnter", "EnterUserLogon", params);//企业用户登录
		}
		com.calnenix.mobile.analytics.i.a(analyticsTag);
	}
	

	@Override
	protected void onCreate(Bundle icicle) {
		com.calnenix.mobile.analytics.n.a(this);
		super.onCreate(icicle);
		setContentView(R.layout.annuity_e_step1);
		setTitleBarRightIcon(true, "年金查询", R.drawable.icon_help);
		dataStore= new BizPreferences((CustomApplication) getApplication());
		com.calnenix.mobile.analytics.i.v();
		accountInput = (InputView) findViewById(R.id.input_1);
		passwordInput = (InputView) findViewById(R.id.input_2);
		passwordInput.setVerify(8);
		verifyCodeInput = (EditText) findViewById(R.id.verify_code_input);
		userTypeGroup = (RadioGroup) findViewById(R.id.user_type_group);
		// The listener is attached before the enterprise button is checked, so the initial check
		// runs it and sets personalUser to false.
		userTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				RadioButton personalRadio = (RadioButton) findViewById(R.id.personal_user);
				if(checkedId==personalRadio.getId()){
					personalUser = true;
				}
				else{
					personalUser = false;
				}
			}
		});
		((RadioButton)findViewById(R.id.enterprise_user)).setChecked(true);
		verifyCodeButton = (TextView) findViewById(R.id.verify_code_button);
		final VerifyCodeGenerator provider = VerifyCodeGenerator.getInstance();
		verifyCodeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A click fetches fresh verify data into the button, then reads the new code back
				// into verifyCode.
				provider.fetchVerifyData(AnnuityEStep1.this, verifyCodeButton);
				verifyCode = provider.getVerifyCode();
			}
		});
		verifyCodeInput = (EditText) findViewById(R.id.verify_code_input);
		// The first code is read and displayed directly, with no fetch call.
		verifyCode=provider.getVerifyCode();
		verifyCodeButton.setText(verifyCode);
	}

}
