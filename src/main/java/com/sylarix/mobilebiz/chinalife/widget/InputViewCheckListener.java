/*
 * Reports a checkbox change as Y/N strings, giving the opposite value as the old one. For example,
 * checking the box reports ("N", "Y") and unchecking it reports ("Y", "N").
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.widget.CompoundButton;

class InputViewCheckListener implements CompoundButton.OnCheckedChangeListener {

    final InputViewNew inputView;
    private final InputViewValueListener listener;

    InputViewCheckListener(InputViewNew inputView, InputViewValueListener listener) {
        super();
        this.inputView = inputView;
        this.listener = listener;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        listener.onValueChanged(isChecked ? "N" : "Y", isChecked ? "Y" : "N");
    }
}
