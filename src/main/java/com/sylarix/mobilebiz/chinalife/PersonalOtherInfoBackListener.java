/*
 * Click handler that closes the PersonalOtherInfoChange screen without setting a result.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class PersonalOtherInfoBackListener implements View.OnClickListener {
    PersonalOtherInfoBackListener(PersonalOtherInfoChange screen) {
        this.otherInfoScreen = screen;
    }

    public void onClick(View view) {
        this.otherInfoScreen.finish();
    }

    final PersonalOtherInfoChange otherInfoScreen;
}
