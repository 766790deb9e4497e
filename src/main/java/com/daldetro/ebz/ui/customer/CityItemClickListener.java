/*
 * Returns the tapped city's code to the caller of the city screen, reading the filtered list while
 * a search is active and the full list otherwise.
 */
package com.daldetro.ebz.ui.customer;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

class CityItemClickListener implements AdapterView.OnItemClickListener {
	final CustomerCenterCityActivity activity;

	CityItemClickListener(CustomerCenterCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String code;
		if (activity.active) {
			code = activity.filteredCities.get(position).getCode();
		} else {
			code = activity.cities.get(position).getCode();
		}
		// Entries with an empty code are the letter section headers that the adapter indexes, so
		// tapping one does nothing.
		if (code.equals("")) {
			return;
		}
		// When a current city is known, position 0 of the unfiltered list cannot be selected.
		if (!TextUtils.isEmpty(activity.currentCode)
				&& !activity.active && position == 0) {
			return;
		}
		Intent intent = new Intent();
		intent.putExtra("code", code);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
