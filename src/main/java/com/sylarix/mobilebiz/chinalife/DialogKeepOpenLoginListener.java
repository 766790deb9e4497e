/*
 * Second button listener of the trade-password dialog opened by TradePasswordBindLoginClick. It
 * sets the dialog's mShowing back to true, undoing the false left by an entry that
 * TradePasswordConfirmLoginListener rejected.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;

import java.lang.reflect.Field;

class DialogKeepOpenLoginListener implements DialogInterface.OnClickListener {

	final TradePasswordBindLoginClick parent;

	DialogKeepOpenLoginListener(TradePasswordBindLoginClick parent) {
		this.parent = parent;
	}

	public void onClick(DialogInterface dialog, int which) {
		try {
			// 通过反射修改Dialog的mShowing字段
			Field field = dialog.getClass().getSuperclass()
					.getDeclaredField("mShowing");
			field.setAccessible(true);
			// 恢复mShowing为true，使对话框可以正常关闭
			field.set(dialog, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
