/*
 * Toggles how the password field on the MobileIsExists page is shown. isVerified remembers the
 * current state, and the eye icon on loginButton is swapped to match.
 */
package com.sylarix.mobilebiz.chinalife;

import android.text.InputType;
import android.view.View;

class PasswordToggleClickListener implements View.OnClickListener {
	final MobileIsExists passwordPage;

	PasswordToggleClickListener(MobileIsExists passwordPage) {
		this.passwordPage = passwordPage;
	}

	@Override
	public void onClick(View v) {

		if (passwordPage.isVerified) {
			passwordPage.passwordInput.setVerify(View.GONE);// 隐藏密码
			// Moves the cursor to the end of the entered text after the display change.
			passwordPage.passwordInput.getEditText().setSelection(
					passwordPage.passwordInput.getText().length());

			passwordPage.loginButton
					.setBackgroundResource(R.drawable.closeeye);
			passwordPage.isVerified = false;

		} else {
			// Text class plus the password variation shows the characters masked.
			passwordPage.passwordInput.getEditText().setInputType(
					InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			passwordPage.passwordInput.getEditText().setSelection(
					passwordPage.passwordInput.getText().length());

			passwordPage.loginButton
					.setBackgroundResource(R.drawable.eye);
			passwordPage.isVerified = true;

		}

	}
}
