/*
 * Click handler that closes the PersonalInfoChange screen without setting a result.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class PersonalInfoBackListener implements View.OnClickListener {
    PersonalInfoBackListener(PersonalInfoChange screen) {
        this.infoScreen = screen;
    }

    public void onClick(View view) {
        this.infoScreen.finish();
    }

    final PersonalInfoChange infoScreen;
}
