/*
 * Close button handler for DateTimePicker's popup, which exists by the time the button can be
 * pressed.
 */
package com.sylarix.mobile.widget;

import android.view.View;

class DismissOnClickListener implements View.OnClickListener {

	final DateTimePicker owner;
	
	DismissOnClickListener(DateTimePicker owner) {
		this.owner = owner;
	}
	public void onClick(View view) {
		// 关闭弹出框
		owner.popup.dismiss();
	}

}
