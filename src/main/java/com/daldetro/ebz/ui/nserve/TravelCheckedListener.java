package com.daldetro.ebz.ui.nserve;

import android.widget.CompoundButton;

class TravelCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final OneAddnActivity activity;
	TravelCheckedListener(OneAddnActivity activity){
		this.activity=activity;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Sets all six backgrounds together, so only the travel box uses its own drawable.
		// Checking and unchecking both reload the list.
		activity.checkBoxFirst.setBackgroundResource(2130838088);
		activity.checkBoxSecond.setBackgroundResource(2130838082);
		activity.checkBoxThird.setBackgroundResource(2130838092);
		activity.checkBoxFourth.setBackgroundResource(2130838085);
		activity.checkBoxFifth.setBackgroundResource(2130838090);
		activity.checkBoxSixth.setBackgroundResource(2130838084);
		// The keyword matches the type string that ServiceAdapter checks.
		activity.keyword = "行";
		activity.loadList();
	}

}
