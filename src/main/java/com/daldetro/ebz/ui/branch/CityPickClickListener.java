/*
 * Opens the city picker with the current city code as currCode under request code 1, which
 * FengongsiChannelActivity.onActivityResult matches to read the chosen code and reload the branch
 * list.
 */
package com.daldetro.ebz.ui.branch;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.ui.customer.CustomerCenterCityActivity;

class CityPickClickListener implements View.OnClickListener{
	
	final FengongsiChannelActivity activity;

	CityPickClickListener(FengongsiChannelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context ,CustomerCenterCityActivity.class);
		intent.putExtra("currCode", activity.cityCode);
		activity.startActivityForResult(intent,1);
	}

}
