/*
 * Handles the step-one buttons. For next, an editable form is copied into the insurance object and
 * stored in the app, while a read-only form is stored as it is and goes straight to step seven.
 * Any other view saves the insurance as previousInsurance, then clears it and the plate text.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;

class NextStepClickListener implements View.OnClickListener {
	
	final InsureStep1 owner;
	private final boolean readOnly;
	private final CustomerInfo current;
	NextStepClickListener(InsureStep1 owner,
			boolean readOnly, CustomerInfo current) {
		this.owner = owner;
		this.readOnly = readOnly;
		this.current = current;
	}
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.next) {
			if (!readOnly) {
				owner.fillInsureForm(owner.insurance);
				owner.app.setUserInfo(owner.insurance);
				// The unfinished dialog appears only when no current customer was given at
				// construction.
				if (current == null) {
					owner.showUnfinishedDialog();
				}
			} else {
				owner.app.setUserInfo(owner.insurance);
				Intent intent = new Intent(owner, InsureStep7.class);
				owner.startActivity(intent);
			}
		} else {
			owner.previousInsurance = owner.insurance;
			// From here owner.insurance is null, so later code that reads it has to handle null.
			owner.insurance = null;
			owner.plateNumber.setText("");
			if (current == null) {
				owner.showUnfinishedDialog();
			}
		}
	}
}
