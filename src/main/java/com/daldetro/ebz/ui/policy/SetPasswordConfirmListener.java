package com.daldetro.ebz.ui.policy;

import android.text.TextUtils;
import android.view.View;

import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

/**
 * Listens to confirmButton clicking event and do corresponding actions
 */
class SetPasswordConfirmListener implements View.OnClickListener
{
	final SetPasswordDialog dialog;

	SetPasswordConfirmListener( SetPasswordDialog dialog )
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick( View v )
	{
		// Checks run in order and later ones overwrite message, so a mismatch message wins over an
		// empty-field message.
		String message = null;
		if ( TextUtils.isEmpty( dialog.passwordInput.getText().toString() ) )
		{
			message = "请输入客户密码";
		}
		if ( TextUtils.isEmpty( dialog.confirmPasswordInput.getText().toString() ) )
		{
			message = "请再次输入客户密码";
		}
		if ( !dialog.passwordInput.getText().toString().equals( dialog.confirmPasswordInput.getText().toString() ) )
		{
			message = "两次密码输入不一致";
		}
		if ( message != null )
		{
			ToastUtils.show( dialog.addStepTwoActivity, message, ResultType.WRONG );
		}
		else
		{
			// The password is passed on before dismiss; the dialog closes only on valid input.
			dialog.addStepTwoActivity.onPolicyTypeSelected( dialog.passwordInput.getText().toString() );
			dialog.dismiss();
		}
	}
}
