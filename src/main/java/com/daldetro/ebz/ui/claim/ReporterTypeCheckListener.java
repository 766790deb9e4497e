/*
 * Keeps the reporter's gender in step with the radio group, storing the checked button's visible
 * label.
 */
package com.daldetro.ebz.ui.claim;

import android.widget.RadioGroup;

import com.daldetro.ebz.R;

	class ReporterTypeCheckListener implements RadioGroup.OnCheckedChangeListener{
		final ClaimReporterInfoActivity activity;
		
		ReporterTypeCheckListener(ClaimReporterInfoActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void onCheckedChanged(RadioGroup group, int pos) {
			
			// The checked id is read from the group rather than from the callback argument; any id
			// other than the two gender buttons leaves gender unchanged.
			int checkedId = group.getCheckedRadioButtonId();
			
			if(checkedId == R.id.rb_sex_male_report_detail){
				activity.gender = activity.maleButton.getText().toString();
			}
			if(checkedId == R.id.rb_sex_female_report_detail){
				activity.gender = activity.femaleButton.getText().toString();
			}
		}
		
	}
