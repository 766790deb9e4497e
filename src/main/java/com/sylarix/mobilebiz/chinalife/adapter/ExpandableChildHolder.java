/*
 * Caches a row's TextView and WebView for ExpandableInfoAdapter; group rows fill only the
 * TextView.
 */
package com.sylarix.mobilebiz.chinalife.adapter;

import android.webkit.WebView;
import android.widget.TextView;

class ExpandableChildHolder {
	final ExpandableInfoAdapter owner;
	TextView titleView;
	WebView webView;
	
	ExpandableChildHolder(ExpandableInfoAdapter expandableInfoAdapter) {
		this.owner = expandableInfoAdapter;
	}
}
