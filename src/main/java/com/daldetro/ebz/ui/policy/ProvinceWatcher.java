/*
 * Calls the activity's syncAddress after every change to the watched province field, including
 * text set by code.
 */
package com.daldetro.ebz.ui.policy;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 地址选择变化时重新拼出完整地址。
 */
class ProvinceWatcher implements TextWatcher
{
    final PolicyMtnHldCustInfoStepOneActivity activity;

    ProvinceWatcher(PolicyMtnHldCustInfoStepOneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        // This runs before city and district may be set, so syncAddress must accept partial input.
        activity.syncAddress();
    }
}
