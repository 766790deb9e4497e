/*
 * On click, starts a ProvinceLocationTask for the city activity with one empty-string argument,
 * passing a LocationResultHandler built from this listener to receive the result.
 */
package com.daldetro.ebz.ui.customer;

import android.view.View;

import com.daldetro.ebz.task.ProvinceLocationTask;

class CityQueryClickListener implements android.view.View.OnClickListener {
	CityQueryClickListener(CustomerCenterCityActivity customerCenterCityActivity) {
		activity = customerCenterCityActivity;
	}

	public void onClick(View view) {
		ProvinceLocationTask task = new ProvinceLocationTask(activity,new LocationResultHandler(this));
		task.execute(new String[] {
			""
		});
	}

	final CustomerCenterCityActivity activity;
}
