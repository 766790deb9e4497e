/*
 * Reports each edit to InputViewValueListener as a before/after pair. beforeTextChanged saves the
 * current text, and afterTextChanged sends it together with the new text, e.g. "12" → "123"
 * reports ("12", "123").
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.text.Editable;
import android.text.TextWatcher;

class InputViewTextWatcher implements TextWatcher {
    final InputViewNew inputView;
    private final InputViewValueListener listener;
    /**
     * Set only in beforeTextChanged; Android calls it before afterTextChanged for each edit, so
     * the pair always belongs to the same change.
     */
    String lastText;

    InputViewTextWatcher(final InputViewNew inputView, InputViewValueListener listener) {
        super();
        this.inputView = inputView;
        this.listener = listener;
    }

    @Override
    public void afterTextChanged(Editable s) {
        listener.onValueChanged(lastText, s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        lastText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
