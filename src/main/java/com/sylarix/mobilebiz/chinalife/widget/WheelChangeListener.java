/*
 * Wheel listener shared by all CustomTimePicker wheels. A year or month change rebuilds the
 * dependent ranges, then every change rewrites the text from the visible wheels. It does not
 * notify OnTimeChangeListener; that happens on dismiss.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.view.View;

import kankan.wheel.widget.WheelView;

import kankan.wheel.widget.b_2;

class WheelChangeListener implements b_2 {
    final CustomTimePicker picker;

    WheelChangeListener(CustomTimePicker picker) {
        this.picker = picker;
    }

    @Override
    public void a(WheelView wheel, int oldValue, int newValue) {
        if (wheel != picker.dayWheel && wheel != picker.hourWheel) {
            picker.setMonthAndDayAdapter(wheel);
        }
        // Integer addition runs first, so item 124 plus 1900 gives 2024; with month item 4, day
        // item 16 and hour item 9, the text becomes 2024-05-17 09.
        String text = picker.yearWheel.getCurrentItem() + 1900 + "";
        if (picker.monthWheel.getVisibility() != View.GONE) {
            text += "-" + String.format("%02d", (picker.monthWheel.getCurrentItem() + 1));
        }
        if (picker.dayWheel.getVisibility() != View.GONE) {
            text += "-" + String.format("%02d", (picker.dayWheel.getCurrentItem() + 1));
        }
        if (picker.hourWheel.getVisibility() != View.GONE) {
            text += " " + String.format("%02d", (picker.hourWheel.getCurrentItem()));
        }
        picker.setText(text);
    }
}
