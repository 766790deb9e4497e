/*
 * Filters CityListActivity's cities again on each text change. It shows the search result while
 * the box has text and the full list once it is empty, and records which mode is active in
 * searching.
 */
package com.daldetro.ebz.ui.nserve;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
	
	final CityListActivity activity;
	SearchTextWatcher(CityListActivity activity){
		this.activity=activity;
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.filteredCities.clear();
		// The box's current text is read instead of s; adding the empty string turns the Editable
		// into a String.
		String keywords = activity.searchInput.getText() + "";
		activity.filteredCities = activity.search(keywords, activity.cities);
		if (keywords.length() > 0) {
			activity.cityAdapter.setCities(activity.filteredCities);
			activity.searching = true;
		} else {
			activity.cityAdapter.setCities(activity.cities);
			activity.searching = false;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
