/*
 * Keeps the medical cost input to at most two decimal places by dropping the last character
 * whenever an edit leaves a third digit after the point.
 */
package com.daldetro.ebz.ui.claim;

import android.text.Editable;
import android.text.TextWatcher;

class DecimalLimitTextWatcher implements TextWatcher {
    final ClaimAccidentInfoActivity activity;

    DecimalLimitTextWatcher(ClaimAccidentInfoActivity claimAccidentInfoActivity)
    {
        activity = claimAccidentInfoActivity;
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int j, int k)
    {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int j, int k)
    {
        // allow at most two digits after the decimal point
        String text = activity.medicalCostInput.getText().toString();
        // Example: "12.345" splits into "12" and "345", three digits exceed two, so the text
        // becomes "12.34"; that setText fires the watcher again, and it stops because "34" has two
        // digits. "12." splits to one part and is left alone.
        String s[] = text.split("\\.");
        if(s.length > 1)
            if(s[1].length() > 2)
                activity.medicalCostInput.setText(text.subSequence(0, text.length() - 1));
    }
}
