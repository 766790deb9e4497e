/*
 * Keeps the dataChanged flag on CheungStep1 in step with the latest edit: beforeTextChanged stores
 * the old text and afterTextChanged compares the new text with it.
 */
package com.sylarix.mobilebiz.chinalife;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Sets dataChanged whenever the text ends up different from its value before the edit.
 */
class DirtyTextWatcher implements TextWatcher
{
    final CheungStep1 step;

    String previousText;

    DirtyTextWatcher(CheungStep1 step)
    {
        this.step = step;
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        // Each edit is judged alone, so typing "a" into "x" sets the flag true and then deleting
        // it sets it false again, since "x" equals the stored "xa"'s successor state.
        if (previousText.equals(s.toString()))
        {
            step.dataChanged = false;
        }
        else
        {
            step.dataChanged = true;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after)
    {
        // A null sequence is stored as an empty string so the later comparison has a string to
        // compare against.
        if (s == null)
        {
            previousText = "";
        }
        else
        {
            previousText = s.toString();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }
}
