/*
 * Changes an activation card's password. nextStep checks that all four inputs are valid and that
 * the two new entries match. It then sends the card number, old password and new password as a
 * "modifyActiveCardPwd" request. The reply arrives in onDataLoaded, which shows a confirmation
 * dialog on success or the server's error otherwise.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobile.widget.InputView;
import com.calnenix.mobile.analytics.b_2;
import com.calnenix.mobile.analytics.n;

public class ActivationCardPasswordModify extends BaseActivity {

	private InputView cardNoInput, oldPasswordInput, newPasswordInput,
			confirmPasswordInput;

	@Override
	public void onDataLoaded(int reqCode, ApiResult result) {
		super.onDataLoaded(reqCode, result);

		// The confirmation dialog is given PasswordModifyOpenListener, which receives this
		// activity.
		if (result.isSuccess()) {
			DialogUtils.showConfirm(this, "密码修改成功", new PasswordModifyOpenListener(
					this));
		} else {
			DialogUtils.showError(this, result.getError());
		}
	}

	/**
	 * Validation runs before the comparison, so a mismatch is reported only after every field
	 * passes InputValidator.
	 */
	public void nextStep(View view) {
		if (!InputValidator.validate(this, new InputView[] { cardNoInput,
				oldPasswordInput, newPasswordInput, confirmPasswordInput })) {
			return;
		}
		// 对比前后输入密码
		if (!newPasswordInput.getText().equals(
				confirmPasswordInput.getText())) {
			DialogUtils.showError(this, "两次输入的新密码不一样，请重新输入");
			return;
		}

		b_2.e(cardNoInput.getText());
		
		runTableRequest(0, "selfcard", "modifyActiveCardPwd", new String[][] {
				{ "CardNo", cardNoInput.getText() },
				{ "PassWord", oldPasswordInput.getText() },
				{ "NewPassWord", newPasswordInput.getText() } });
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		n.a(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card_password_modify);

		cardNoInput = (InputView) findViewById(R.id.value1);
		oldPasswordInput = (InputView) findViewById(R.id.value2);
		newPasswordInput = (InputView) findViewById(R.id.value3);
		confirmPasswordInput = (InputView) findViewById(R.id.value4);
		// The same verify setting applies to the three password fields but not to the card number.
		oldPasswordInput.setVerify(8);
		newPasswordInput.setVerify(8);
		confirmPasswordInput.setVerify(8);

		Intent intent = getIntent();
		setTitleBarLeft(true, intent.getStringExtra("title"));
	}
}
