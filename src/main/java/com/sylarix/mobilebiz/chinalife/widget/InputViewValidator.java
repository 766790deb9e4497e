/*
 * Forwards an option selection to InputViewValueListener with only the old and new values,
 * dropping the display texts. interceptClick always returns true to OnOptionSelectedListener.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import com.sylarix.mobile.widget.OnOptionSelectedListener;

class InputViewValidator implements OnOptionSelectedListener {

    final InputViewNew inputView;
    private final InputViewValueListener listener;

    InputViewValidator(InputViewNew inputView, InputViewValueListener listener) {
        super();
        this.inputView = inputView;
        this.listener = listener;
    }

    @Override
    public void onOptionSelected(String oldValue, String oldText, String newValue, String newText) {

        listener.onValueChanged(oldValue, newValue);
    }

    @Override
    public boolean interceptClick() {
        return true;
    }
}
