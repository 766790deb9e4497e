/*
 * Keeps villageField within a width of 24, as measured by truncateByWidth, and refreshes the
 * combined address after every edit.
 */
package com.daldetro.ebz.ui.policy;

import android.text.Editable;
import android.text.TextWatcher;

class SecondLineLimitWatcher implements TextWatcher
{
    final PolicyMtnHldCustInfoStepOneActivity activity;

    SecondLineLimitWatcher(PolicyMtnHldCustInfoStepOneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        String s = editable.toString();
        String truncated = activity.truncateByWidth(s, 24);
        // Only an over-long value is rewritten; setting the text fires this watcher again.
        if(!s.equals(truncated))
        {
            activity.villageField.setText(truncated);
            // The cursor is put at the end so typing continues after the cut text.
            activity.villageField.setSelection(truncated.length());
        }
        // syncAddress runs on every edit, whether or not the text was cut.
        activity.syncAddress();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int j, int k)
    {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int j, int k)
    {
    }
}
