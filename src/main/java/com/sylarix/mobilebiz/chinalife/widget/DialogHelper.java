/*
 * Builds and shows a choice dialog pinned to the bottom of the screen, with a title, two option
 * rows and a cancel item. Tapping an option passes 0 or 1 to the ChoiceCallback and then dismisses
 * the dialog, so the callback must not be null. The cancel item only dismisses the dialog. The
 * dialog is already showing when it is returned.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylarix.mobilebiz.chinalife.R;

/**
 * 下面的对话框的辅助工具。
 */
public class DialogHelper {

    private DialogHelper() {
    }

    /**
     * 选择对话框。
     */
    public static Dialog showChoiceDialog(Context context, String title, String[] items, String cuscnl,
                                          ChoiceCallback callback) {
        // No cancel listener is set, so cancelling the dialog notifies nobody.
        return showChoiceDialog(context, title, items, cuscnl, callback, null);
    }

    /**
     * 选择对话框。
     *
     * @param listener   对话框取消时的监听器，可为null。
     */
    public static Dialog showChoiceDialog(Context context, String title, String[] items, String cuscnl,
                                          ChoiceCallback callback, DialogInterface.OnCancelListener listener) {
        String cancel = context.getString(R.string.cancel);
        Dialog dialog = new Dialog(context, R.style.Theme_customChooseDialog);
        LinearLayout layout = (LinearLayout) ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.widget_custom_choose_content, null);

        layout.setMinimumWidth(10000);
        ((TextView) layout.findViewById(R.id.choose_title)).setText(title);
        ((LinearLayout) layout.findViewById(R.id.lloption1)).setOnClickListener(new FirstOptionClickListener(callback, dialog));
        ((LinearLayout) layout.findViewById(R.id.lloption2)).setOnClickListener(new SecondOptionClickListener(callback, dialog));
        ((TextView) layout.findViewById(R.id.txoption3)).setOnClickListener(new CancelClickListener(dialog));

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        // Gravity BOTTOM anchors the window to the lower screen edge; onWindowAttributesChanged
        // then applies the edited attributes.
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;
        dialog.onWindowAttributesChanged(lp);
        // An outside touch cancels the dialog, which fires the optional cancel listener but not
        // the ChoiceCallback.
        dialog.setCanceledOnTouchOutside(true);
        if (listener != null) {
            dialog.setOnCancelListener(listener);
        }
        dialog.setContentView(layout);

        dialog.show();

        return dialog;
    }
}
