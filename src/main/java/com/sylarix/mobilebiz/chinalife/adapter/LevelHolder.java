/*
 * Caches the container and five text views of one LevelAdapter row, plus the adapter that created
 * it.
 */
package com.sylarix.mobilebiz.chinalife.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class LevelHolder {

	RelativeLayout container;
	
	TextView levelView;
	
	TextView dateView;
	
	TextView priceView;
	
	TextView countView;
	
	TextView remarkView;
	
	final LevelAdapter adapter;
	
	LevelHolder(LevelAdapter adapter) {
		this.adapter = adapter;
	}
}
