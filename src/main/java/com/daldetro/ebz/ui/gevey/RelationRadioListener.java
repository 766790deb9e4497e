/*
 * On every change in the radio group, reads the checked id and copies the label text of the male
 * or female radio into AddBeneActivity.genderValue; any other id leaves the value unchanged.
 */
package com.daldetro.ebz.ui.gevey;

import android.widget.RadioGroup;

import com.daldetro.ebz.R;

class RelationRadioListener implements RadioGroup.OnCheckedChangeListener {

	final AddBeneActivity activity;
	
	RelationRadioListener(AddBeneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (group
				.getCheckedRadioButtonId()) {
		case R.id.holder_male:
			activity.genderValue = activity.maleRadio.getText()
					.toString();
			break;
		case R.id.holder_female:
			activity.genderValue = activity.femaleRadio.getText()
					.toString();
			break;
		default:
			break;
		}
		
	}

}
