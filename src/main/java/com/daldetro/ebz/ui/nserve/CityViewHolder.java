/*
 * Caches one city row's name view so reused rows skip the view lookup.
 */
package com.daldetro.ebz.ui.nserve;

import android.widget.TextView;

class CityViewHolder {
	
	final CityAdapter adapter;
	CityViewHolder(CityAdapter adapter){
		this.adapter=adapter;
	}
	
	TextView nameView;
}
