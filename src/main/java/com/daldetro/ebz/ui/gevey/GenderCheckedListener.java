/*
 * Keeps AddHolderActivity's gender in step with the gender radio group by storing the label text
 * of whichever of the male or female buttons is checked.
 */
package com.daldetro.ebz.ui.gevey;

import android.widget.RadioGroup;
import com.daldetro.ebz.R;

class GenderCheckedListener implements android.widget.RadioGroup.OnCheckedChangeListener {

	final AddHolderActivity activity;

	GenderCheckedListener(AddHolderActivity addHolderActivity) {
		super();
		activity = addHolderActivity;
	}

	public void onCheckedChanged(RadioGroup radioGroup, int i) {
		// Reads the group's current checked id rather than the passed id; any id other than the
		// two buttons leaves gender as it was.
		switch (radioGroup.getCheckedRadioButtonId()) {
		case R.id.gender_checked_listener:
			activity.gender = activity.maleButton
					.getText().toString();
			break;
		case R.id.gender_checked_listener_2:
			activity.gender = activity.femaleButton
					.getText().toString();
			break;
		}
	}
}
