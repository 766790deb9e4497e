/*
 * Drives the login form's custom keyboard through messages. A what of 1 removes the overlay, 2
 * moves focus forward from account to password to captcha, and any other value scrolls the root
 * view to its far corner. Each forward step needs the current field to be non-empty; otherwise a
 * hint toast is shown and focus stays where it is.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.keyboard.SoftKeyboard;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class LoginHandler extends Handler {
	final LoginActivity activity;

	LoginHandler(LoginActivity loginActivity) {
		activity = loginActivity;
	}

	@Override
	public void dispatchMessage(final Message msg) {
		// The base dispatch runs first, so any callback or handleMessage work finishes before the
		// branches below.
		super.dispatchMessage(msg);
		if (msg.what == 1) {// 隐藏输入板
			activity.removeOverlay();
		} else if (msg.what == 2) {// 当前输入框不为空时，焦点移到下一个输入框
			String nItem = activity.accountEdit.getText().toString();
			String vItem = activity.passwordEdit.getText().toString();
			String mItem = activity.captchaEdit.getText().toString();
			if (activity.accountEdit.isFocused()) {
				if (!TextUtils.isEmpty(nItem)) {
					activity.removeOverlay();
					activity.passwordEdit.requestFocus();
					// The caret goes to the end of the existing password text, then a fresh
					// keyboard is built for the password field and shown.
					activity.passwordEdit.setSelection(vItem.length());
					activity.loginTask = new SoftKeyboard(
							activity, activity.passwordEdit, false, true, 0);
					activity.overlayView = activity.loginTask.createKeyboardView(true);
					activity.showLoginPage();
				} else {
					ToastUtils.show(activity, R.string.login_username_hint, ResultType.WRONG);
				}
			} else if (activity.passwordEdit.isFocused()) {
				if (!TextUtils.isEmpty(vItem)) {
					activity.removeOverlay();
					activity.captchaEdit.requestFocus();
					activity.captchaEdit.setSelection(mItem.length());
					activity.loginTask = new SoftKeyboard(
							activity, activity.captchaEdit, true, true, 0);
					activity.overlayView = activity.loginTask.createKeyboardView(false);
					activity.showLoginPage();
				} else {
					ToastUtils.show(activity, R.string.login_password_hint, ResultType.WRONG);
				}
			} else if (activity.captchaEdit.isFocused()) {
				if (!TextUtils.isEmpty(mItem)) {
					// A filled captcha ends the chain and only closes the keyboard.
					activity.removeOverlay();
				} else {
					ToastUtils.show(activity, R.string.login_captcha_hint, ResultType.WRONG);
				}
			}
		} else {// 滚动到页面底部
			activity.rootView.scrollTo(activity.rootView.getWidth(),
					activity.rootView.getHeight());
		}
	}
}
