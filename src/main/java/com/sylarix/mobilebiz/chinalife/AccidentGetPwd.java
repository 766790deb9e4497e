/*
 * First step of password recovery. It checks the mobile number locally, sends it to
 * PhoneRecoveryPwd, and branches on the response's RedirectPage. "0" opens AccidentGetPwd1 with
 * the number, "1" shows the server Message in a confirm dialog, and "2" asks whether the user is
 * registered, offering register or confirm. Any other value does nothing.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.LinearLayout;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobile.widget.InputView;

public class AccidentGetPwd extends BaseActivity {
private LinearLayout container;
private String placeholder = "";
private InputView mobileInput;
	@Override
	public void onDataLoaded(int id, ApiResult result) {
		super.onDataLoaded(id, result);
		if (result.isSuccess()) {
			if (id == 0) {
				// optString returns an empty string for a missing key, so a response without
				// RedirectPage matches none of the branches.
				if("0".equals(result.getDataObject().optString("RedirectPage"))){
				Intent intent = new Intent(this,AccidentGetPwd1.class);
				intent.putExtra("mobilePhone", mobileInput.getText());
				startActivity(intent);
				}else if("1".equals(result.getDataObject().optString("RedirectPage"))){
					DialogUtils.showConfirm(this, result.getDataObject().optString("Message"), new AccidentGetPwdWayClickListener(this));
				}else if("2".equals(result.getDataObject().optString("RedirectPage"))){
				DialogUtils.showTwoButtonDialog(this, "请确认您是否已注册成为示例保险会员", "现在去注册", "确认", new GetPwdToLoginListener(this), new GetPwdWayClickListener(this));
				}
			}
		} else {
			DialogUtils.showError(this, result.getError());
		}
	}
	public void checkMobile(View v){
		// The empty check comes first so that an empty field gets its own message instead of the
		// format error.
		if("".equals(mobileInput.getText())){
			DialogUtils.showError(this, "手机号码不能为空");
		}else if(!InputValidator.isMobileNumber(mobileInput.getText())){
			DialogUtils.showError(this, "手机号码格式不正确");
		}else{
			runTableRequest(0, "accidentNew", "PhoneRecoveryPwd",new String[][]{{"MobilePhone",mobileInput.getText()}});
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_accident_owner);

		setTitleBarLeft(true,"密码找回");
		container = (LinearLayout) findViewById(R.id.loginlayout);
		mobileInput = (InputView) findViewById(R.id.input_get_pwd_mobile);
		// Typing is capped at 11 characters; the format is still checked by isMobileNumber in
		// checkMobile.
		mobileInput.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
		
	}

}
