/*
 * Click handler that closes PersonalInfoChange with no result set, the same as its back listener.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class PersonalInfoCancelListener implements View.OnClickListener {
    PersonalInfoCancelListener(PersonalInfoChange screen) {
        this.infoScreen = screen;
    }

    public void onClick(View view) {
        this.infoScreen.finish();
    }

    final PersonalInfoChange infoScreen;
}
