/*
 * Cancel button of the trade-password dialog. Through reflection it sets the mShowing field of the
 * dialog's superclass back to true. This undoes the false that TradePasswordConfirmListener writes
 * to keep the dialog open after invalid input. A failed lookup or write is only printed.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;

import java.lang.reflect.Field;

class TradePasswordCancelListener implements DialogInterface.OnClickListener {
    final TradePasswordDialogClickListener parent;

    TradePasswordCancelListener(TradePasswordDialogClickListener tradePasswordDialogClickListener) {
        this.parent = tradePasswordDialogClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            Field declaredField = dialogInterface.getClass().getSuperclass().getDeclaredField("mShowing");
            declaredField.setAccessible(true);
            declaredField.set(dialogInterface, Boolean.valueOf(true));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
