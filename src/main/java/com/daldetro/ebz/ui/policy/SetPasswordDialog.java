/*
 * Dialog that asks for a password twice. onCreate inflates its layout, finds the two inputs and
 * both buttons, and attaches the confirm and cancel listeners. Those listeners read the inputs and
 * the owning step-two activity through package-private fields.
 */
package com.daldetro.ebz.ui.policy;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.daldetro.ebz.R;

/**
 * Class used to create password dialog
 */
public class SetPasswordDialog extends Dialog
{
	/**
	 * These fields stay null until onCreate runs, which happens when the dialog is first shown.
	 */
	EditText passwordInput;
	EditText confirmPasswordInput;
	PolicyAddStepTwoActivity addStepTwoActivity;
	private Button cancelButton;
	private Button confirmButton;

	public SetPasswordDialog( PolicyAddStepTwoActivity addStepTwoActivity )
	{
		super( addStepTwoActivity, R.style.dialog1 );
		this.addStepTwoActivity = addStepTwoActivity;
	}

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		this.setContentView( R.layout.dialog_set_password );
		this.confirmButton = (Button) this.findViewById( R.id.btn_confirm );
		this.cancelButton = (Button) this.findViewById( R.id.btn_cancel );
		this.passwordInput = (EditText) this.findViewById( R.id.et_password );
		this.confirmPasswordInput = (EditText) this.findViewById( R.id.et_password_do );
		this.confirmButton.setOnClickListener( new SetPasswordConfirmListener( this ) );
		this.cancelButton.setOnClickListener( new SetPasswordCancelListener( this ) );
	}
}
