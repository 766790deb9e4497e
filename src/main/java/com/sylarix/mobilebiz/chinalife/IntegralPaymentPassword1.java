/*
 * Form for setting or changing the payment password. onCreate reads the title, "paypwdFlag" and
 * "OperationType" extras, then shows the old-password field and the forgot link only when the flag
 * is "1". The two package-level methods validate the fields and send request 1 (initializePayment)
 * or request 2 (managePayment). onDataLoaded uses that same index to pick the success dialog and
 * its listener.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.widget.InputView;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;

public class IntegralPaymentPassword1 extends BaseActivity {
	private InputView oldPwdView; // 原密码
	private InputView newPwdView; // 新密码
	private InputView confirmPwdView;// 确认
	private Button submitButton;
	private TextView forgotText; // 忘记密码
	String payFlag;
	private CustomerInfo customer;
	private String operationType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.integral_payment_password1);
		Intent intent = this.getIntent();
		String title = intent.getStringExtra("title");
		setTitleBarLeft(true, title);
		this.payFlag = intent.getStringExtra("paypwdFlag");
		operationType = intent.getStringExtra("OperationType");
		// Both submit methods call getCustomerId on this object without a null check.
		customer = ((CustomApplication) this.getApplication()).getPolicyInfo();
		oldPwdView = (InputView) findViewById(R.id.oldPwdView);
		oldPwdView.setVerify(8);
		newPwdView = (InputView) findViewById(R.id.newPwdView);
		newPwdView.setVerify(8);
		confirmPwdView = (InputView) findViewById(R.id.confirmPwdView);
		confirmPwdView.setVerify(8);
		forgotText = (TextView) findViewById(R.id.forgotText);
		forgotText.setOnClickListener(new OpenPaymentPassword2Listener(this));
		submitButton = (Button) findViewById(R.id.submitButton);
		submitButton.setOnClickListener(new PaymentPasswordActionListener(this));
		// Flag values other than "1" and "2" keep the visibility the layout defines.
		if ("1".equals(payFlag)) {
			oldPwdView.setVisibility(View.VISIBLE);
			forgotText.setVisibility(View.VISIBLE);
		} else if ("2".equals(payFlag)) {
			oldPwdView.setVisibility(View.GONE);
			forgotText.setVisibility(View.GONE);
		}

	}

	/**
	 * Sends a first-time password. New and confirm must be non-empty and equal; the old-password
	 * field is not read here. It then sends request 1 with UserType fixed to "01", and a null
	 * OperationType is sent as an empty string.
	 */
	final void initViews() {
		if ("".equals(this.newPwdView.getText())
				|| "".equals(this.confirmPwdView.getText())) {
			DialogUtils.showError(this, "密码不能为空");
		} else {
			if (!this.newPwdView.getText()
					.equals(this.confirmPwdView.getText())) {
				DialogUtils.showError(this, "请您确保两次输入的密码一致");
			} else {
				runTableRequest(
						1,
						"InspectIntegralAccount",
						"initializePayment",
						new String[][] { {
								"IntegraPayCode",
								this.newPwdView.getText() },
								{ "UserId", this.customer.getCustomerId() }, {"UserType","01"},
								{ "OperationType", operationType == null ? ""
										: operationType }
						});
			}
		}
	}

	/**
	 * Change path: old, new and confirm must all be non-empty, and new must equal confirm. The old
	 * code goes out as IntegraPayCode and the new one as IntegraPayNewCode, under request 2.
	 */
	final void submitModifyPassword() {
		if ("".equals(this.oldPwdView.getText())
				|| "".equals(this.newPwdView.getText())
				|| "".equals(this.confirmPwdView.getText())) {
			DialogUtils.showError(this, "密码不能为空");
		} else {
			if (!this.newPwdView.getText()
					.equals(this.confirmPwdView.getText())) {
				DialogUtils.showError(this, "请您确保两次输入的密码一致");
			} else {
				runTableRequest(
						2,
						"InspectIntegralAccount",
						"managePayment",
						new String[][] { { "IntegraPayCode",
								this.oldPwdView.getText() },
								{ "IntegraPayNewCode",
										this.newPwdView.getText() },
								{ "UserId", this.customer.getCustomerId() }, {"UserType","01"} });
			}
		}
	}

	@Override
	public void onDataLoaded(int index, ApiResult result) {
		// The base class handles the result first, then the success or error dialog is shown.
		super.onDataLoaded(index, result);
		if (result.isSuccess()) {
			// Index 1 is the initializePayment reply and index 2 the managePayment reply. Each
			// success dialog gives its confirm action to a different listener.
			if (index == 1) {
				DialogUtils.showConfirm(this, "e分包支付密码设置成功",
						new ClerkIntegrationNavListener(this));
			} else if (index == 2) {
				DialogUtils.showConfirm(this, "e分宝支付密码修改成功",
						new ClerkIntegrationLaunchListener(this));
			}
		} else {
			String error = result.getError();
			DialogUtils.showError(this, error);
		}
	}
}
