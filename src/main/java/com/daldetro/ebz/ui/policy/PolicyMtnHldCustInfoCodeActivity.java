/*
 * Collects a second factor, either an SMS code or a six-digit service password, before a policy
 * contact-information change is submitted, and then drives that submission in rounds. onCreate
 * copies the new address, phone, email and policy fields from the launching intent into fields,
 * builds the views and starts in password mode. After a successful pre-check, handlePreCheckResult
 * packs those fields into a positional parameter array and runs PolicyCustInfoDealTask.
 * handleChangeResult trims up to six entries from the static policyBranchEntries list of
 * PolicyMtnHldCustInfoStepOneActivity per round and reruns the task while any remain, appending
 * each round's failure text to that activity's static pendingBuffer.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.keyboard.SoftKeyboard;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.ActivityNavigator;
import com.daldetro.ebz.common.util.CountdownButton;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.common.util.MaskUtils;
import com.daldetro.ebz.common.util.PhoneValidator;
import com.daldetro.ebz.policy.task.PolicyCustInfoDealTask;
import com.daldetro.ebz.ui.dialog.ProgressDialog2;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.ui.policy.change.PolicyChangeActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PolicyMtnHldCustInfoCodeActivity extends SuperActivity {

    private EditText phoneEdit;
    EditText passwordEdit;
    /**
     * Starts empty and is filled by validateVerifyInput in password mode.
     */
    String servicePassword = "";
    String t_emailVerify;
    String t_mobileCode;
    String polno;
    String branchNo;
    String t_address;
    String t_addr_province;
    String t_addr_city;
    String t_addr_district;
    String t_addr_town;
    String t_addr_village;
    String t_addr_home;
    String t_postalcode;
    String t_telephone;
    private String t_mobile;
    String step;
    String t_email;
    String userPhoneNum;
    SoftKeyboard keyboard;
    TextView verifyTabSms;
    TextView verifyTabPwd;
    private EditText smsInput;
    private Button verifyBtn;
    private String key;
    LinearLayout approvalLayout;
    LinearLayout passwordLayout;
    View vg;
    
    /**
     * These go together with vg: dismissOverlay calls wm.removeView whenever vg is non-null, so wm
     * must be set whenever vg is.
     */
    WindowManager wm ;  
    WindowManager.LayoutParams wmParams ;
    private CountdownButton timeCount;
    /**
     * Shows msg in a confirm dialog whose button handler is CodeNavClickListener;
     * handleChangeResult uses it to present the accumulated failure text.
     */
    private void calk(String msg) {
		DialogUtils.showConfirmDialog(this, msg, new CodeNavClickListener(this));
	}
	/**
	 * Reset to empty by resetVerifyMode, and read from the SMS field by validateVerifyInput when
	 * the SMS layout is visible.
	 */
	String smsCode = "";

	private String phoneInput = "";
	String contactMobile = "";

	/**
	 * Taken from the intent extra "index", defaulting to -1 when absent.
	 */
	private int selectIndex;
	/**
	 * Fills the phone field with userPhoneNum masked by maskFirst3Last4, so userPhoneNum must
	 * already be set; the countdown wraps the get-code button.
	 */
	private void initViews() {
		verifyTabSms = (TextView)findViewById(R.id.modifyphone_txt1);
		verifyTabPwd = (TextView)findViewById(R.id.modifyphone_txt2);
		smsInput = (EditText)findViewById(R.id.modifyphone_et1);
		phoneEdit = (EditText)findViewById(R.id.modifyphone_et);
		passwordEdit = (EditText)findViewById(R.id.modifyphone_et_pwd);
		approvalLayout =(LinearLayout)findViewById(R.id.modifyphone_ll);
		passwordLayout = (LinearLayout)findViewById(R.id.modifyphone_ll_pwd);
		
		phoneEdit.setText(MaskUtils.maskFirst3Last4(userPhoneNum));
		verifyBtn = (Button)findViewById(R.id.modifyphone_btn_getcode);
		timeCount = new CountdownButton(verifyBtn);
	}
	
	/**
	 * Attaches listener objects built with this activity to the two mode tabs, the get-code
	 * button, the OK button and touches on the password field; initViews must have found these
	 * views first.
	 */
	private void bindListeners() {
		verifyTabSms.setOnClickListener(new CodeTabOneClickListener(this));
		verifyTabPwd.setOnClickListener(new CodeTabTwoClickListener(this));
		verifyBtn.setOnClickListener(new CodeQueryClickListener(this));
		findViewById(R.id.id_ok).setOnClickListener(new CodeSubmitClickListener(this));
		passwordEdit.setOnTouchListener(new CodeTouchListener(this));
	}
	
	/**
	 * Selects password mode by hiding the SMS layout and showing the password layout, and clears
	 * smsCode so a code typed earlier is sent as empty with a password submission.
	 */
	private void resetVerifyMode() {
		verifyTabSms.setBackgroundResource(R.drawable.verify_button1);
		verifyTabPwd.setBackgroundResource(R.drawable.verify_button3);
		approvalLayout.setVisibility(View.GONE);
		passwordLayout.setVisibility(View.VISIBLE);
		smsCode="";
	}
	/**
	 * Updates phoneInput before deciding, so it holds the current field text even when false is
	 * returned.
	 */
	final boolean validatePhone() {
		phoneInput = phoneEdit.getText().toString();
		if (TextUtils.isEmpty(phoneInput)) {
			ToastUtils.show(this, "请填写手机号码", ResultType.WRONG);
			return false;
		} else {
			return true;
		}
	}
	/**
	 * Follows whichever layout is visible. In SMS mode any non-empty code passes; in password mode
	 * the text must be exactly six characters and pass PhoneValidator.isNumeric, so "12345" fails
	 * on length while "123456" passes.
	 */
	final boolean validateVerifyInput() {
		if (approvalLayout.getVisibility() == View.VISIBLE) {
			smsCode = smsInput.getText().toString();
			if (TextUtils.isEmpty(smsCode)) {
				ToastUtils.show(this, "请填写动态短信验证码", ResultType.WRONG);
				return false;
			}
		} else {
				servicePassword = passwordEdit.getText().toString();
				if (TextUtils.isEmpty(servicePassword)) {
					ToastUtils.show(this, "请填写服务密码", ResultType.WRONG);
					return false;
				} else if (servicePassword.length() != 6
						|| !PhoneValidator.isNumeric(servicePassword)) {
					ToastUtils.show(this, "服务密码应为6位数字组成", ResultType.WRONG);
					return false;
				}
		}
		return true;
	}

	/**
	 * Clearing vg after removal makes a second call a no-op instead of removing the same view
	 * twice.
	 */
	final void dismissOverlay() {
		if (vg != null) {
			wm.removeView(vg);
			vg = null;
			wm = null;
			wmParams = null;
		}
	}

	/**
	 * Posts a LayoutPopupRunnable to the UI thread, so callers need not be on it.
	 */
	final void postUiUpdate() {
		runOnUiThread(new LayoutPopupRunnable(this)
		);
	}
	
	/**
	 * A null or failed result ends here with a toast. On success the progress dialog is shown
	 * before the task starts and is kept in the dialog field, so handleChangeResult can dismiss it
	 * after the last round.
	 */
	public void handlePreCheckResult(ApiResult result) {
		
		if(result == null) {
			ToastUtils.show(this, R.string.response_result_error, ResultType.RIGHT);
		} else {
			if(result.isSuccess()) {
				
 	  		     PolicyCustInfoDealTask task=new PolicyCustInfoDealTask(this);
 	  		     
 	  		     // Element order must stay the same as in the two copies in handleChangeResult,
 	  		     // since all three feed the same task; step+"" gives the text "null" when the step
 	  		     // extra was absent.
 	  		     String []param=new String[]{servicePassword, smsCode, t_emailVerify, polno, t_address, t_postalcode, t_telephone, contactMobile, t_email, t_mobileCode, step+"",t_addr_province,t_addr_city,t_addr_district,t_addr_town,t_addr_village,t_addr_home,branchNo};	 
 	  		     dialog =  DialogUtils.createMessageDialog(this, null);
 	  		     dialog.show();
 	  		     task.execute(param);
				
			} else {
				ToastUtils.show(this, result.getErrorMessage(), ResultType.WRONG);
			}
		}
	}
	ProgressDialog2 dialog;
	@SuppressWarnings("unchecked")
	public void handleChangeResult(ApiResult result) {
		
		if(result == null) {
			dialog.dismiss();
			ToastUtils.show(this, R.string.response_result_error, ResultType.RIGHT);
		} else {
			if(result.isSuccess()) {
				ArrayList<HashMap<String,Object>> resultSet=(ArrayList<HashMap<String,Object>>)result.getExtra("successResult");
				List<HashMap<String,Object>> resultSetFail=(List<HashMap<String,Object>>)result.getExtra("failedResult");
				String polno0;
				String errmsg0;
				// Each failed row adds a header line, a line with its polNo value and a suffix,
				// and a line with its errMsg.
				if(resultSetFail.size()>0){
					StringBuffer  buff=new StringBuffer();
					for(int i=0;i<resultSetFail.size();i++){
						HashMap<String,Object> rowdata=resultSetFail.get(i);
						 polno0=(String) rowdata.get("polNo");
						 errmsg0=(String) rowdata.get("errMsg");
						 buff.append("保单号为\n");
						 buff.append(polno0+"的保单"+"\n");
						 buff.append(errmsg0+"\n");
					}
					// Drop the first six pending entries, or all of them if six or fewer remain
					List<?> ll = PolicyMtnHldCustInfoStepOneActivity.policyBranchEntries;
					// With 14 entries, the first round leaves 8 and the second leaves 2; the third
					// round clears the last 2, so the task runs three times in all.
					if (ll != null && ll.size() >6 ) {
						for (int i=0; i < 6; i++) {
								ll.remove(0);
							}
					} else if(ll != null && ll.size() <=6 && ll.size()> 0) {
						ll.clear();
					}
					
					// Appending before the check keeps failures from every round in one text.
					// Because this branch had at least one failure, the buffer is never empty when
					// it is shown below.
					PolicyMtnHldCustInfoStepOneActivity.pendingBuffer.append(buff);
						if(ll != null && ll.size()>0) {
							PolicyCustInfoDealTask task=new PolicyCustInfoDealTask(this);
			  		     
			 	  		     String []param=new String[]{servicePassword, smsCode, t_emailVerify, polno, t_address, t_postalcode, t_telephone, contactMobile, t_email, t_mobileCode, step+"", t_addr_province,t_addr_city,t_addr_district,t_addr_town,t_addr_village,t_addr_home,branchNo};
			 	  		     // Sends message 0 through the static textHandler of ProgressDialog2
			 	  		     // rather than creating a new dialog, then returns so the dialog is
			 	  		     // not dismissed mid-batch.
			 	  		     ProgressDialog2.textHandler.sendEmptyMessage(0);
			 	  		     task.execute(param);
			 	  		     return;
						}
						dialog.dismiss();
						calk(PolicyMtnHldCustInfoStepOneActivity.pendingBuffer.toString());
						return;
				}else{
					// Drop the first six pending entries, or all of them if six or fewer remain
					List<?> ll = PolicyMtnHldCustInfoStepOneActivity.policyBranchEntries;
					// Same trimming as the failure branch: with 5 entries the list is cleared at
					// once and the flow ends below.
					if (ll != null && ll.size() >6 ) {
						for (int i=0; i < 6; i++) {
								ll.remove(0);
							}
					} else if(ll != null && ll.size() <=6 && ll.size()> 0) {
						ll.clear();
					}
					if(ll != null && ll.size()>0) {
 	  		     PolicyCustInfoDealTask task=new PolicyCustInfoDealTask(this);
 	  		     
 	  		     String []param=new String[]{servicePassword, smsCode, t_emailVerify, polno, t_address, t_postalcode, t_telephone, contactMobile, t_email, t_mobileCode, step+"",t_addr_province,t_addr_city,t_addr_district,t_addr_town,t_addr_village,t_addr_home,branchNo};
 	  		     ProgressDialog2.textHandler.sendEmptyMessage(0);
 	  		     task.execute(param);
					} else {
						
		 	  		   // Failures from earlier rounds still lead to the confirm dialog even when
		 	  		   // this last round fully succeeded; toString never returns null, so only the
		 	  		   // length test decides.
		 	  		   if (PolicyMtnHldCustInfoStepOneActivity.pendingBuffer.toString()!=null&& PolicyMtnHldCustInfoStepOneActivity.pendingBuffer.toString().length()>0) {
		 	  			dialog.dismiss();
		 	  			calk(PolicyMtnHldCustInfoStepOneActivity.pendingBuffer.toString());
		 	  		} else {
		 	  			dialog.dismiss();
						ToastUtils.show(this, "联系信息变更成功!", ResultType.RIGHT);
						// Notifies PolicyActivity through its static handler, then closes this
						// screen and the listed change screens together.
						PolicyActivity.handler.sendEmptyMessage(0);
		 	  		ActivityNavigator.finishActivities(this, PolicyMtnHldCustInfoCodeActivity.class, PolicyMtnHldCustInfoStepOneActivity.class, PolicyChangeActivity.class,PolicyLinkmanChangeActivity.class,PolicyLinkmanChange_YiZhangTongActivity.class);
		 	  	}
					}
				}
			}else {
				// A failed round stops the batch: the dialog closes, and entries still in the list
				// are left unprocessed.
				dialog.dismiss();
				ToastUtils.show(this, result.getErrorMessage(), ResultType.WRONG);
			}
		}
	}
	/**
	 * The countdown starts before the result is checked and is stopped again on a null or failed
	 * result. A null result also closes the activity, while a success stores the current time in
	 * milliseconds under key.
	 */
	public void handleSmsSendResult(ApiResult result) {
		
        timeCount.startCountdown();
		
		if(result == null) {
			timeCount.stopCountdown();;
			ToastUtils.show(this, R.string.response_result_error, ResultType.WRONG);
			finish();
		} else {
			if(result.isSuccess()) {
				AppContext.saveTimestamp(key, new Date().getTime());
				ToastUtils.show(this, R.string.get_sms_code_tip, ResultType.RIGHT);
			} else {
				timeCount.stopCountdown();;
				ToastUtils.show(this, result.getErrorMessage(), ResultType.WRONG);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.policy_info_mobile_modify_code);
		super.onCreate(savedInstanceState);
		// Extras are copied into fields before initViews, because the submission arrays are later
		// built from these fields; note that polno is read from the "polNo" key.
		Intent intent = getIntent();
		t_emailVerify = intent.getStringExtra("t_emailVerify");
		t_mobileCode = intent.getStringExtra("t_mobileCode");
		polno = intent.getStringExtra("polNo");
		branchNo = intent.getStringExtra("branchNo");
		t_address = intent.getStringExtra("t_address");
		t_addr_province = intent.getStringExtra("t_addr_province");
		t_addr_city = intent.getStringExtra("t_addr_city");
		t_addr_district = intent.getStringExtra("t_addr_district");
		t_addr_town = intent.getStringExtra("t_addr_town");
		t_addr_village = intent.getStringExtra("t_addr_village");
		t_addr_home = intent.getStringExtra("t_addr_home");
		t_postalcode = intent.getStringExtra("t_postalcode");
		t_telephone = intent.getStringExtra("t_telephone");
		t_mobile = intent.getStringExtra("t_mobile");
		step = intent.getStringExtra("step");
		// The contact mobile sent to the task is the t_mobile extra, not the account number shown
		// in the phone field.
		contactMobile = t_mobile;
		t_email = intent.getStringExtra("t_email");
		selectIndex = intent.getIntExtra("index", -1); 	
		// Must be read before initViews, which masks it into the phone field.
		userPhoneNum = AppContext.getCurrentUser().getMobile();
		initViews();		
		bindListeners();
		// Runs last because it needs the views, leaving the screen in password mode with smsCode
		// empty.
		resetVerifyMode();
	}
}
