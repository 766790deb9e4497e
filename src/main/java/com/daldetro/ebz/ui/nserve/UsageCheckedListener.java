package com.daldetro.ebz.ui.nserve;

import android.widget.CompoundButton;

class UsageCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final OneAddnActivity activity;

	UsageCheckedListener(OneAddnActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Sets all six backgrounds at once, so only the usage box uses its own drawable. Checking
		// and unchecking both reload the list.
		activity.checkBoxFirst.setBackgroundResource(2130838088);
		activity.checkBoxSecond.setBackgroundResource(2130838082);
		activity.checkBoxThird.setBackgroundResource(2130838092);
		activity.checkBoxFourth.setBackgroundResource(2130838086);
		activity.checkBoxFifth.setBackgroundResource(2130838089);
		activity.checkBoxSixth.setBackgroundResource(2130838084);
		// The keyword is the same type string that ServiceAdapter checks.
		activity.keyword = "用";
		activity.loadList();
	}
}
