/*
 * Handles the result of a location request for the city screen. Result 1 stores the located city
 * as the activity's current code and reloads the city list. Any other result shows a
 * location-failed toast.
 */
package com.daldetro.ebz.ui.customer;

import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.task.CityListTask;
import com.daldetro.ebz.task.IntCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class LocationResultHandler implements IntCallback {
	final CityQueryClickListener owner;

	LocationResultHandler(CityQueryClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void accept(Integer result) {
		if (result == 1) {
			owner.activity.currentCode = AppContext.getLocation().getCity();
			new CityListTask(owner.activity).execute();
		} else {
			ToastUtils.show(owner.activity, "定位失败，请稍后再试", ResultType.WRONG);
		}
	}
}
