/*
 * Radio-group handler that switches AnnuityEStep1 between personal and group login modes. It sets
 * personalUser and analyticsTag and clears both credential fields.
 */
package com.sylarix.mobilebiz.chinalife;

import android.widget.RadioGroup;

class AnnuityStep1RadioListener implements RadioGroup.OnCheckedChangeListener {

	final AnnuityEStep1 annuityStep1;

	AnnuityStep1RadioListener(AnnuityEStep1 step1) {
		this.annuityStep1 = step1;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any other id, including -1 when the group's check is cleared, leaves the screen
		// untouched.
		switch (checkedId) {

		case R.id.RadioButtonPersonal:
			this.annuityStep1.personalUser = true;
			this.annuityStep1.analyticsTag = "1";
			// Clearing account and password keeps credentials typed in one mode from being carried
			// into the other.
			this.annuityStep1.accountInput.setText("");
			this.annuityStep1.passwordInput.setText("");
			break;

		case R.id.RadioButtonGroup:
			this.annuityStep1.personalUser = false;
			this.annuityStep1.analyticsTag = "2";
			this.annuityStep1.accountInput.setText("");
			this.annuityStep1.passwordInput.setText("");
			break;

		default:
			break;
		}
	}

}
