/*
 * Records a toggle change as 1 for on and 0 for off in the adapter's answers array, at the row
 * index that the adapter stored in the toggle's tag.
 */
package com.sylarix.mobilebiz.chinalife.adapter;

import android.widget.CompoundButton;
import android.widget.ToggleButton;

class ToggleQuestionListener implements CompoundButton.OnCheckedChangeListener {
	
	final ToggleQuestionAdapter adapter;
	
	ToggleQuestionListener(ToggleQuestionAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		ToggleButton toggle = (ToggleButton) buttonView;
		// The tag must be an Integer that getView set before the toggle changed.
		int index = (Integer) toggle.getTag();
		adapter.answers[index] = isChecked ? 1 : 0;
	}
}
