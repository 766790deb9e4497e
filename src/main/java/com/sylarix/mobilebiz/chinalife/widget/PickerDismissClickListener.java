/*
 * Close-button handler that dismisses the picker's popup, which always exists when this button,
 * part of that popup, can be tapped.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.view.View;

class PickerDismissClickListener implements View.OnClickListener {
    final CustomTimePicker picker;

    PickerDismissClickListener(CustomTimePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        picker.popupWindow.dismiss();
    }
}
