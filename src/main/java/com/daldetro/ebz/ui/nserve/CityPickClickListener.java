/*
 * Opens CityListActivity with the activity's current province and city as extras, using request
 * code 1, so the choice returns through the activity's result callback.
 */
package com.daldetro.ebz.ui.nserve;

import android.content.Intent;
import android.view.View;

class CityPickClickListener implements View.OnClickListener {

	final OneAddnActivity activity;

	CityPickClickListener(OneAddnActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent i = new Intent(activity, CityListActivity.class).putExtra("currProvince", activity.province)
				.putExtra("currCity", activity.city);
		activity.startActivityForResult(i, 1);
	}
}
