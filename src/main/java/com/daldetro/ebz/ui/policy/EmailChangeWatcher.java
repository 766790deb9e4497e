/*
 * Text watcher that decides whether the email needs a verification code by comparing the typed
 * text with contactInfo's email on each change.
 */
package com.daldetro.ebz.ui.policy;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class EmailChangeWatcher implements TextWatcher
{
    final PolicyMtnHldCustInfoStepOneActivity activity;

    EmailChangeWatcher(PolicyMtnHldCustInfoStepOneActivity activity)
    {
        this.activity = activity;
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
        // With no stored email nothing is compared, so the verify layout and flag keep their
        // current state.
        if(activity.contactInfo.getEmail() == null)
            return;
        // Text equal to the stored email needs no code, so the entry row is hidden and the flag
        // cleared.
        if(activity.emailField.getText().toString().equals(activity.contactInfo.getEmail()))
        {
            activity.emailVerifyRequired = false;
            activity.emailVerifyLayout.setVisibility(View.GONE);
        } else
        {
            activity.emailVerifyLayout.setVisibility(View.VISIBLE);
            // Any edit away from the stored email wipes a code typed earlier.
            activity.emailCodeField.setText("");
            activity.emailVerifyRequired = true;
            // A cleared field needs no code, so the layout just shown is hidden again and the flag
            // reset.
            if("".equals(activity.emailField.getText().toString()))
            {
                activity.emailVerifyRequired = false;
                activity.emailVerifyLayout.setVisibility(View.GONE);
            }
        }
    }
}
