/*
 * Adapts a time picker's change callback to InputViewValueListener by passing the old and new time
 * strings through unchanged; the listener must not be null.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import com.sylarix.mobile.widget.OnTimeChangeListener;

class InputViewChangeAdapter implements OnTimeChangeListener {

    final InputViewNew inputView;
    private final InputViewValueListener listener;

    InputViewChangeAdapter(InputViewNew inputView, InputViewValueListener listener) {
        super();
        this.inputView = inputView;
        this.listener = listener;
    }

    @Override
    public void onTimeChanged(String onTime, String newTime) {
        listener.onValueChanged(onTime, newTime);
    }
}
