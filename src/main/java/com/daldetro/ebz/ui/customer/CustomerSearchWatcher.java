/*
 * Filters the service-centre list as the search text changes. Each centre whose name contains the
 * text goes into allClaimCities, and a new CustomerAdapter is set on the list view.
 */
package com.daldetro.ebz.ui.customer;

import android.text.Editable;
import android.text.TextWatcher;

import com.daldetro.ebz.model.ServiceCenter;

import java.util.ArrayList;

class CustomerSearchWatcher implements TextWatcher {
	CustomerSearchWatcher(CustomerCenterActivity activity) {
		this.activity = activity;
	}

	public void afterTextChanged(Editable editable) {
	}

	public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
		activity.allClaimCities = new ArrayList();
		// The whole field text is read rather than the changed range, so each edit refilters from
		// the full resultList.
		String s = (new StringBuilder()).append(activity.searchEdit.getText()).toString();
		for (int i = 0; i < activity.resultList.size(); i++) {
			String name = activity.resultList.get(i).getName();
			int index = name.indexOf(s, 0);
			if (index != -1) {
				activity.allClaimCities.add(activity.resultList.get(i));
			}
		}

		// Empty text shows the full resultList. Every name contains the empty string, so
		// allClaimCities then holds the same entries in the same order, which keeps row clicks
		// aligned.
		if (s.length() > 0) {
			activity.resultAdapter = new CustomerAdapter(activity,activity.allClaimCities);
			activity.listView.setAdapter(activity.resultAdapter);
		} else {
			activity.resultAdapter = new CustomerAdapter(activity,activity.resultList);
			activity.listView.setAdapter(activity.resultAdapter);
		}
	}

	final CustomerCenterActivity activity;
}
