/*
 * Validates the trade password typed in the buy-flow bind dialog and decides whether the dialog
 * may close. The entry is stored in onResponse.activity.tradePassword. If it passes, mShowing is
 * set to true so the dialog closes, then bindPassword runs. Otherwise mShowing is set to false so
 * the dialog stays open with its text, and one error message names the first rule broken.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;
import android.widget.EditText;

import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;

import java.lang.reflect.Field;

class TradePasswordConfirmListener4 implements DialogInterface.OnClickListener {
	final TradePasswordBindClick parent;
	private final EditText passwordInput;

	TradePasswordConfirmListener4(TradePasswordBindClick parent, EditText txt) {
		this.parent = parent;
		this.passwordInput = txt;
	}

	public void onClick(DialogInterface dialog, int which) {
		parent.onResponse.activity.tradePassword = passwordInput.getText().toString();

		// The test reduces to: non-empty, at least 6 characters, and accepted by
		// InputValidator.isAlphanumeric. "abc12" has 5 characters and fails on length.
		if (!"".equals(parent.onResponse.activity.tradePassword)
				&& ("".equals(parent.onResponse.activity.tradePassword)
						|| parent.onResponse.activity.tradePassword.length() >= 6)
				&& ("".equals(parent.onResponse.activity.tradePassword)
						|| InputValidator.isAlphanumeric(parent.onResponse.activity.tradePassword))) {
			// Restoring true first matters, because an earlier rejected entry left the flag false,
			// which would otherwise keep the dialog open after a valid entry.
			try {
				// 通过反射修改Dialog的mShowing字段，控制点击按钮后对话框是否关闭
				Field field = dialog.getClass().getSuperclass()
						.getDeclaredField("mShowing");
				field.setAccessible(true);
				// 将mShowing设为true，点击后对话框正常关闭
				field.set(dialog, true);
			} catch (Exception e) {
				e.printStackTrace();
			}

			parent.onResponse.activity.bindPassword();
		} else {

			// The field is looked up on the dialog's direct superclass. If that fails, the trace
			// is printed and the dialog closes as usual.
			try {
				// 通过反射修改Dialog的mShowing字段，控制点击按钮后对话框是否关闭
				Field field = dialog.getClass().getSuperclass()
						.getDeclaredField("mShowing");
				field.setAccessible(true);
				// 将mShowing设为false，点击后对话框不关闭，保留输入内容
				field.set(dialog, false);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Messages are checked in the same order as the acceptance rules, so an empty entry
			// reports only the empty message, though it is also shorter than 6.
			if ("".equals(parent.onResponse.activity.tradePassword)) {
				DialogUtils.showError(parent.onResponse.activity, "请输入交易密码。");
			} else if(!"".equals(parent.onResponse.activity.tradePassword)&&parent.onResponse.activity.tradePassword.length() < 6){
				DialogUtils.showError(parent.onResponse.activity, "交易密码长度应为6-16位。");
			}else if (!"".equals(parent.onResponse.activity.tradePassword)&&!InputValidator.isAlphanumeric(parent.onResponse.activity.tradePassword)) {
				DialogUtils.showError(parent.onResponse.activity, "密码必须为数字或字母。");
			} 

		}
	}
}
