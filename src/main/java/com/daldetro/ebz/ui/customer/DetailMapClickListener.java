/*
 * Opens the map screen for the detail entry, passing the detail activity's position and name
 * values as the extras position and name.
 */
package com.daldetro.ebz.ui.customer;

import android.content.Intent;
import android.view.View;

class DetailMapClickListener implements View.OnClickListener {
	final CustomerCenterDetailActivity activity;

	DetailMapClickListener(CustomerCenterDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, BaiduMapViewActivity.class);
		intent.putExtra("position", activity.position);
		intent.putExtra("name", activity.name);
		activity.startActivity(intent);
	}
}
