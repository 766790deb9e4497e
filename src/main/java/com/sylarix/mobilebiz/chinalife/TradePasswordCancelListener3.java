/*
 * Lets the trade-password dialog close when cancel is pressed, even after a failed confirm has
 * held it open.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;

import java.lang.reflect.Field;

/**
 * 交易密码绑定取消触发事件
 * */
class TradePasswordCancelListener3 implements DialogInterface.OnClickListener {
	
	final TradePasswordDialogListener owner;
	
	TradePasswordCancelListener3(TradePasswordDialogListener activity) {
		owner = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		try {
			// 开启调用对话框关闭方法
			Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
			field.setAccessible(true);
			// The confirm listener sets this to false on invalid input. Setting it back to true
			// lets the normal dismissal close the dialog.
			field.set(dialog, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
