/*
 * Text watcher that compares the mobile field with contactInfo's mobile on each change and shows
 * the code entry only when they differ.
 */
package com.daldetro.ebz.ui.policy;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class MobileChangeWatcher
    implements TextWatcher
{
    final PolicyMtnHldCustInfoStepOneActivity activity;

    MobileChangeWatcher(PolicyMtnHldCustInfoStepOneActivity activity)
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
        // A null stored mobile never equals the text, so every value, even empty, then requires a
        // code.
        if(activity.mobileField.getText().toString().equals(activity.contactInfo.getMobile()))
        {
            activity.mobileVerifyLayout.setVisibility(View.GONE);
            activity.mobileVerifyRequired = false;
        } else
        {
            activity.mobileVerifyLayout.setVisibility(View.VISIBLE);
            // Changing the number wipes any code typed earlier and sets mobileVerifyRequired.
            activity.mobileCodeField.setText("");
            activity.mobileVerifyRequired = true;
        }
    }
}
