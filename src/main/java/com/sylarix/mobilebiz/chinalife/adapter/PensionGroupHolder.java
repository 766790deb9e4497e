/*
 * Caches the number, title and arrow views of one question header row.
 */
package com.sylarix.mobilebiz.chinalife.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PensionGroupHolder {
	
	TextView numberView;
	
	TextView titleView;
	
	ImageView arrowView;
}
