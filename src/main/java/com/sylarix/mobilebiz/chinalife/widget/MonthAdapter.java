/*
 * Wheel adapter over a fixed array of month labels that marks one index as highlighted and a range
 * of indices as selectable. The override of a(int, View, ViewGroup) stores the index before
 * delegating to super. a(TextView) then recolours the text: the highlighted index gets one colour,
 * and indices outside minIndex..maxIndex get another, which wins when both apply. a() and b()
 * return the range bounds.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

class MonthAdapter extends kankan.wheel.widget.a.d<String> {
    final CustomTimePicker picker;
    // Index of item being configured
    int currentIndex;

    // Index of item to be highlighted
    int selectedIndex;
    int minIndex;
    int maxIndex;

    /**
     * The selectable range is the whole array.
     */
    public MonthAdapter(CustomTimePicker picker, Context context, String[] items, int current) {
        super(context, items);
        this.picker = picker;
        this.selectedIndex = current;
        maxIndex = items.length - 1;
    }

    public MonthAdapter(CustomTimePicker picker, Context context, String[] items, int current, int min, int max) {
        super(context, items);
        this.picker = picker;
        this.selectedIndex = current;
        // Bounds are clipped to the array: min 3 and max 14 over twelve labels give indices 3 to
        // 11.
        minIndex = Math.max(min, 0);
        maxIndex = Math.min(max, items.length - 1);
    }

    @Override
    public View a(int index, View convertView, ViewGroup parent) {
        currentIndex = index;
        return super.a(index, convertView, parent);
    }

    @Override
    protected void a(TextView textView) {
        super.a(textView);
        if (currentIndex == selectedIndex) {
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
