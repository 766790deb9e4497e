/*
 * Changes the customer's trade password. nextstep checks the old, new and confirmation fields in
 * order and stops at the first failure. It then sends request 0 of BussiesAction modifytpasswd
 * with the customer id and the old and new passwords. onDataLoaded shows the server error, or a
 * success confirmation that uses FinishPsdChangeSecondListener.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;
import com.sylarix.mobilebiz.chinalife.widget.InputViewNew;

public class PensionPSDChange extends BaseActivity {

	private InputViewNew oldPassword;
	private InputViewNew newPassword;
	private InputViewNew confirmPassword;
	private RelativeLayout submitButton;
	private CustomerInfo customer;

	@Override
	public void onDataLoaded(int api, ApiResult result) {
		super.onDataLoaded(api, result);
		if (!result.isSuccess()) {
		    DialogUtils.showError(this, result.getError());
		} else {
			DialogUtils.showConfirm(this, "修改成功。", new FinishPsdChangeSecondListener(this));
		}
	}

	public void nextstep(View view) {
		com.calnenix.mobile.analytics.g.f();
		if (TextUtils.isEmpty(oldPassword.getText())) {
			DialogUtils.showError(this, "请输入原密码。");
		}
		else if (TextUtils.isEmpty(newPassword.getText())) {
			DialogUtils.showError(this, "请输入新密码。");
		}
		else if (TextUtils.isEmpty(confirmPassword.getText())) {
			DialogUtils.showError(this, "请再次输入新密码。");
		}
		else if (!newPassword.getText().equals(confirmPassword.getText())) {
			DialogUtils.showError(this, "两次密码输入不一致，请重新输入。");
		}
        else if (oldPassword.getText().toString().length()<6
                || newPassword.getText().toString().length()<6
                || confirmPassword.getText().toString().length()<6 ) {
            DialogUtils.showError(this, "交易密码长度应为6-16位。");
        }
		else if (!InputValidator.isAlphanumeric(oldPassword.getText().toString())
                || !InputValidator.isAlphanumeric(newPassword.getText().toString())
                || !InputValidator.isAlphanumeric(confirmPassword.getText().toString()) ) {
		    DialogUtils.showError(this, "密码必须为数字或字母。");
		}
		else{
			// The confirmation field is only compared locally and is never sent.
			runTableRequest(0, "BussiesAction", "modifytpasswd",  
					new String[][] {
					{"CustomerID", customer.getCustomerId()}, 
					{"tpasswdold", oldPassword.getText()},
					{"tpasswdnew", newPassword.getText()},
				});
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        com.calnenix.mobile.analytics.n.a(this); 
		super.onCreate(savedInstanceState);
		setContentViewNoTitle(R.layout.ins_pension_password_change);
		oldPassword = (InputViewNew) findViewById(R.id.old_password);
		oldPassword.setVerify(8);
		oldPassword.setMaxLength(16);
		newPassword = (InputViewNew) findViewById(R.id.new_password);
		newPassword.setVerify(8);
		newPassword.setMaxLength(16);
		confirmPassword = (InputViewNew) findViewById(R.id.confirm_new_password);
		confirmPassword.setVerify(8);
		confirmPassword.setMaxLength(16);
		
		submitButton = (RelativeLayout) findViewById(R.id.button_ok);
		// Taken from the application object. nextstep reads its customer id for the CustomerID
		// parameter.
		customer = ((CustomApplication) getApplication()).getPolicyInfo();
		
		submitButton.setOnClickListener(new FinishPsdChangeListener(this));
	}

}
