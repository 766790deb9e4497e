/*
 * Caches the number, title and arrow views of one ScoreGroupAdapter row, along with its adapter.
 */
package com.sylarix.mobilebiz.chinalife.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ScoreGroupHolder {
		
	TextView numberView;
		
	TextView titleView;
		
	ImageView arrowView;

	final ScoreGroupAdapter adapter;
		
	ScoreGroupHolder(ScoreGroupAdapter adapter) {
		this.adapter = adapter;
	}
}
