/*
 * Click listener for PersonalOtherInfoChange whose onClick is empty, so clicks on its view are
 * consumed with no effect.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class PersonalOtherInfoNoOpListener implements View.OnClickListener {
    PersonalOtherInfoNoOpListener(PersonalOtherInfoChange screen) {
        this.otherInfoScreen = screen;
    }

    public void onClick(View view) {
    }

    final PersonalOtherInfoChange otherInfoScreen;
}
