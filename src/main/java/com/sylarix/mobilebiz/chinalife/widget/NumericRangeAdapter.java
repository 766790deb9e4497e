/*
 * Numeric wheel adapter over minValue..maxValue that, like MonthAdapter, stores each index before
 * delegating to super and recolours the highlighted index and any index outside the selectable
 * sub-range. a() and b() return that sub-range as zero-based indices.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

class NumericRangeAdapter extends kankan.wheel.widget.a.e {
    final CustomTimePicker picker;
    // Index of item being configured
    int currentIndex;

    // Index of item to be highlighted
    int selectedValue;
    int minIndex;
    int maxIndex;

    public NumericRangeAdapter(CustomTimePicker picker, Context context, int minValue, int maxValue, int current) {
        this(picker, context, minValue, maxValue, current, minValue, maxValue);
    }

    public NumericRangeAdapter(CustomTimePicker picker, Context context, int minValue, int maxValue, int current, int min, int max) {
        super(context, minValue, maxValue);
        this.picker = picker;
        // Compared with an item index, so callers pass an index such as currentYear - 1900 or day
        // - 1.
        this.selectedValue = current;
        // Indices count from minValue: values 1900..2199 with a range of 2000..2100 give indices
        // 100 to 200.
        minIndex = min - minValue;
        if (minIndex < 0) {
            minIndex = 0;
        }
        maxIndex = Math.min(max, maxValue) - minValue;
    }

    @Override
    public View a(int index, View convertView, ViewGroup parent) {
        currentIndex = index;
        return super.a(index, convertView, parent);
    }

    @Override
    protected void a(TextView textView) {
        super.a(textView);
        if (currentIndex == selectedValue) {
            textView.setTextColor(0xFF0000F0);
        }

        if (currentIndex < minIndex || currentIndex > maxIndex) {
            textView.setTextColor(0xFFA9ABAC);
        }
    }

    @Override
    public int a() {
        return minIndex;
    }

    @Override
    public int b() {
        return maxIndex;
    }
}
