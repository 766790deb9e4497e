/*
 * Dialog confirm handler on AnnuityEStep1 that takes the typed real name. If it is non-empty, it
 * sends an accident / accLogin request with the account, the password, that name and isRelation
 * set to "Y".
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;
import android.widget.EditText;

import com.sylarix.mobile.util.DialogUtils;

class NameInputDialogListener implements DialogInterface.OnClickListener {
	
	private final EditText nameInput;
	final AnnuityEStep1 annuityStep1;
	
	NameInputDialogListener(AnnuityEStep1 annuityEStep1,
			EditText nameInput) {
		this.annuityStep1 = annuityEStep1;
		this.nameInput = nameInput;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		// The name is stored before it is checked, so an empty entry still overwrites
		// customerName.
		this.annuityStep1.customerName = this.nameInput.getText().toString();
		// Only an exactly empty string is rejected; a name made of spaces passes and is sent.
		if( "".equals(this.annuityStep1.customerName)) {
			DialogUtils.showError(this.annuityStep1,"请输入真实姓名");
		} else {
			this.annuityStep1.runTableRequest(1, "accident", "accLogin",
					new String[][] { {"UserName", this.annuityStep1.accountInput.getText() }, {"Password", this.annuityStep1.passwordInput.getText() }, {"RealName", this.annuityStep1.customerName} ,{"isRelation","Y"}} );
		}
	}

}
