/*
 * Popup touch interceptor that dismisses the picker's popup on a touch outside it. It returns
 * false in every case, so it consumes no touch.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.view.MotionEvent;
import android.view.View;

class PickerTouchDismissListener implements View.OnTouchListener {
    final CustomTimePicker picker;

    PickerTouchDismissListener(CustomTimePicker picker) {
        this.picker = picker;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {//消失
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            picker.popupWindow.dismiss();
            return false;
        }
        return false;
    }
}
