/*
 * Caches the index, question and answer views of one TextQuestionAdapter row, along with its
 * adapter.
 */
package com.sylarix.mobilebiz.chinalife.adapter;

import android.widget.TextView;

class TextQuestionHolder {
	
	TextView indexView;
	
	TextView questionView;
	
	TextView answerView;
	
	final TextQuestionAdapter adapter;
	
	TextQuestionHolder(TextQuestionAdapter adapter) {
		this.adapter = adapter;
	}
}
