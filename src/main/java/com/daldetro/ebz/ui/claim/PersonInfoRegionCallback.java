/*
 * Applies an ID type picked from a list: it shows the type, then runs a new IdCardTextWatcher once
 * over the ID number, type, birth date and gender controls.
 */
package com.daldetro.ebz.ui.claim;

import com.daldetro.ebz.ui.dialog.IdCardTextWatcher;
import com.daldetro.ebz.ui.dialog.StringSelectCallback;

class PersonInfoRegionCallback implements StringSelectCallback {
    final ClaimAccidentPersonInfoActivity activity;

    PersonInfoRegionCallback(ClaimAccidentPersonInfoActivity claimAccidentPersonInfoActivity)
    {
        activity = claimAccidentPersonInfoActivity;
    }

    @Override
    public void onStringSelected(String s)
    {
        // The type is set before updateFromIdCard runs, so the type view it receives already holds
        // the new choice.
        activity.idTypeView.setText(s);
        (new IdCardTextWatcher(activity.idNumberInput, activity.idTypeView, activity.birthDateView, activity.maleButton, activity.femaleButton)).updateFromIdCard();
    }
}
