/*
 * Runs when the picker popup closes. It notifies the picker's listener if the text differs from
 * the text captured in show, then scrolls the scroll parent back by the recorded offset and clears
 * that offset.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.widget.PopupWindow;

class PickerDismissListener implements PopupWindow.OnDismissListener {
    final CustomTimePicker picker;
    private final String initialTime;

    PickerDismissListener(CustomTimePicker picker, String initialTime) {
        this.picker = picker;
        this.initialTime = initialTime;
    }

    @Override
    public void onDismiss() {
        if (picker.onTimeChangeListener != null) {
            String time = picker.getTime();
            // Null-safe comparison; equal strings, or null on both sides, produce no callback.
            if ((initialTime == null && time != null) || (initialTime != null && !initialTime.equals(time))) {
                picker.onTimeChangeListener.onTimeChanged(initialTime, time);
            }
        }

        if (picker.scrollParent != null) {
            picker.scrollParent.scrollBy(0, -picker.scrollOffset);
            picker.scrollOffset = 0;
        }
    }
}
