/*
 * Receives a selected string and writes it into the person-info activity's birth date view,
 * replacing any earlier value.
 */
package com.daldetro.ebz.ui.claim;

import com.daldetro.ebz.ui.dialog.OnTextSelectedListener;

class PersonInfoTextCallback implements OnTextSelectedListener {
    final ClaimAccidentPersonInfoActivity activity;

    PersonInfoTextCallback(ClaimAccidentPersonInfoActivity claimAccidentPersonInfoActivity)
    {
        activity = claimAccidentPersonInfoActivity;
    }

    @Override
    public void select(String s)
    {
        activity.birthDateView.setText(s);
    }
}
