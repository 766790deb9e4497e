package com.daldetro.ebz.ui.nserve;

import android.widget.CompoundButton;

class MedicalCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final OneAddnActivity activity;
	MedicalCheckedListener(OneAddnActivity activity){
		this.activity=activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Sets all six backgrounds together, so only the medical box uses its own drawable. This
		// runs on both check and uncheck, and each reloads the list.
		activity.checkBoxFirst.setBackgroundResource(2130838087);
		activity.checkBoxSecond.setBackgroundResource(2130838082);
		activity.checkBoxThird.setBackgroundResource(2130838092);
		activity.checkBoxFourth.setBackgroundResource(2130838086);
		activity.checkBoxFifth.setBackgroundResource(2130838090);
		activity.checkBoxSixth.setBackgroundResource(2130838084);
		// The keyword is the same type string that ServiceAdapter checks.
		activity.keyword = "医";
		activity.loadList();
	}

}
