/*
 * Cancel button of the trade password dialog; through reflection it sets the dialog's private
 * mShowing flag back to true, undoing the false value the confirm listener leaves after rejected
 * input.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;

import java.lang.reflect.Field;

class TradePasswordCancelListener2 implements DialogInterface.OnClickListener {

	final TradePasswordBindClickListener parent;

	TradePasswordCancelListener2(TradePasswordBindClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
			field.setAccessible(true);
			field.set(dialog, true);
		} catch (Exception e) {
			// If the field lookup or write fails, the exception is only logged and the click
			// returns normally.
			e.printStackTrace();
		}
	}
}
