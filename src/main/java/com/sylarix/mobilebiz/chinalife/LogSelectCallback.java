/*
 * Writes the selected option and its sub-options to the debug log with an empty tag, and
 * interceptClick returns true for every click.
 */
package com.sylarix.mobilebiz.chinalife;

import android.util.Log;

import com.sylarix.mobile.widget.OnOptionSelectedListener;

class LogSelectCallback implements OnOptionSelectedListener
{
    final CheungStep1 activity;

    LogSelectCallback(CheungStep1 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onOptionSelected(String value, String label,
            String selectedOption, String subOptions)
    {
        Log.d("", selectedOption + " " + subOptions);
    }

    @Override
    public boolean interceptClick()
    {
        return true;
    }
}
