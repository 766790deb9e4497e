/*
 * Caches the index, question and answer views and the toggle of one ToggleQuestionAdapter row,
 * along with its adapter.
 */
package com.sylarix.mobilebiz.chinalife.adapter;

import android.widget.TextView;
import android.widget.ToggleButton;

class ToggleQuestionHolder {
	
	TextView indexView;
	
	TextView questionView;
	
	TextView answerView;
	
	ToggleButton toggle;
	
	final ToggleQuestionAdapter adapter;
	
	ToggleQuestionHolder(ToggleQuestionAdapter adapter) {
		this.adapter = adapter;
	}
}
