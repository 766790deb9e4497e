package com.daldetro.ebz.ui.nserve;

import android.widget.CompoundButton;

class PlayCheckedListener implements CompoundButton.OnCheckedChangeListener {
	
	final OneAddnActivity activity;
	PlayCheckedListener(OneAddnActivity activity){
		this.activity=activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Sets all six backgrounds in one step, so only the play box uses its own drawable. This
		// runs on check and uncheck alike, and both reload the list.
		activity.checkBoxFirst.setBackgroundResource(2130838088);
		activity.checkBoxSecond.setBackgroundResource(2130838082);
		activity.checkBoxThird.setBackgroundResource(2130838092);
		activity.checkBoxFourth.setBackgroundResource(2130838086);
		activity.checkBoxFifth.setBackgroundResource(2130838090);
		activity.checkBoxSixth.setBackgroundResource(2130838083);
		// The keyword matches the type string that ServiceAdapter checks.
		activity.keyword = "玩";
		activity.loadList();
	}
}
