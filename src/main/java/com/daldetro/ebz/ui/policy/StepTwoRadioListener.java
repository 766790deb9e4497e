/*
 * Keeps the activity's gender code in step with the radio group: male sets 1, female sets 2, and
 * any other id leaves the code unchanged.
 */
package com.daldetro.ebz.ui.policy;

import android.widget.RadioGroup;

import com.daldetro.ebz.R;

class StepTwoRadioListener implements RadioGroup.OnCheckedChangeListener {
	
	final PolicyAddStepTwoActivity activity;
	
	StepTwoRadioListener(PolicyAddStepTwoActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.male:
			activity.gender = "1";
			break;
		case R.id.female:
			activity.gender = "2";
			break;
		}
		
	}

}
