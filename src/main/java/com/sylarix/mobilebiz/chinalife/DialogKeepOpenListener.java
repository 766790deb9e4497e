/*
 * Handles the cancel button of the trade password dialog that TradePasswordDialogListener2 builds.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;

/**
 * 取消按钮
 */
class DialogKeepOpenListener implements android.content.DialogInterface.OnClickListener {
    final TradePasswordDialogListener2 parent;

    DialogKeepOpenListener(TradePasswordDialogListener2 tradePasswordDialogListener2) {
        parent = tradePasswordDialogListener2;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        // 通过反射恢复 mShowing，使对话框可以正常关闭
        try {
            // PasswordConfirmListener sets the superclass field mShowing to false on invalid
            // input; setting it back to true here lets cancel close the dialog. A reflection
            // failure is only printed.
            java.lang.reflect.Field field = dialogInterface.getClass().getSuperclass().getDeclaredField("mShowing");
            field.setAccessible(true);
            field.set(dialogInterface, Boolean.valueOf(true));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
