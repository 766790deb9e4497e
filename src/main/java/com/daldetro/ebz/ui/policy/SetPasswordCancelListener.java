/*
 * Cancel button listener that dismisses the password dialog without passing anything to the
 * activity.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

class SetPasswordCancelListener implements View.OnClickListener
{
	final SetPasswordDialog dialog;

	SetPasswordCancelListener( SetPasswordDialog dialog )
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick( View v )
	{
		dialog.dismiss();
	}
}
