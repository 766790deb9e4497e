/*
 * Saves the current province and city as one string joined by &, so A and B become A&B, then
 * reloads the list.
 */
package com.daldetro.ebz.ui.nserve;

import android.view.View;

import com.daldetro.ebz.common.app.AppPrefs;

class SubmitClickListener implements View.OnClickListener {

	final OneAddnActivity activity;
	SubmitClickListener(OneAddnActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View view) {
		AppPrefs.setProvinceCity(String.valueOf(activity.province)+"&"+String.valueOf(activity.city));
		activity.loadList();
	}
}
