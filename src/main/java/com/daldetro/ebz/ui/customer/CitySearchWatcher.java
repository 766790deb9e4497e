/*
 * On every edit of the search box, refills the activity's filtered list with the cities whose
 * names contain the typed text. It then installs a new adapter over the filtered list, or over the
 * full list when the box is empty. It also sets the activity's active flag to match, which the
 * item click listener reads.
 */
package com.daldetro.ebz.ui.customer;

import android.text.Editable;
import android.text.TextWatcher;

class CitySearchWatcher implements TextWatcher {
	final CustomerCenterCityActivity activity;

	CitySearchWatcher(CustomerCenterCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.filteredCities.clear();
		// Concatenating with an empty string turns the Editable into a String; an empty query
		// matches every name.
		String itemName = activity.searchEdit.getText() + "";
		for (int i = 0; i < activity.cities.size(); i++) {
			int index = activity.cities.get(i).getName()
					.indexOf(itemName, 0);
			if (index != -1) {
				activity.filteredCities.add(activity.cities.get(i));
			}
		}
		if (itemName.length() > 0) {
			activity.cityAdapter = new CityListAdapter(activity,
					activity.filteredCities, activity.letters);
			activity.cityListView.setAdapter(activity.cityAdapter);
			activity.active = true;
		} else {
			activity.cityAdapter = new CityListAdapter(activity,
					activity.cities, activity.letters);
			activity.cityListView.setAdapter(activity.cityAdapter);
			activity.active = false;
		}
	}
}
