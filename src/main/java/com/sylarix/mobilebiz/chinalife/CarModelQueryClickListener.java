/*
 * Sends request type 1, a CarModelQuery call on the insure service, with comCode and the current
 * text of et as BrandName.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

/**
 * 车型点击事件监听 
 */
class CarModelQueryClickListener implements android.view.View.OnClickListener {
	final EditTextActivity1 activity;

	CarModelQueryClickListener(EditTextActivity1 editTextActivity) {
		activity = editTextActivity;
	}

	@Override
	public void onClick(View view) {
		activity.sendRequest(1, "insure", "CarModelQuery", new String[][] {
				new String[] { "ComCode", activity.comCode },
				new String[] { "BrandName",
						activity.et.getText().toString() } });
	}

}
