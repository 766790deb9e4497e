/*
 * Click handler that finishes PersonalInfoChange with result code 100; the result is set before
 * finish so it is the one the caller receives.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class PersonalInfoResultListener implements View.OnClickListener {
    PersonalInfoResultListener(PersonalInfoChange screen) {
        this.infoScreen = screen;
    }

    public void onClick(View view) {
        this.infoScreen.setResult(100);
        this.infoScreen.finish();
    }

    final PersonalInfoChange infoScreen;
}
