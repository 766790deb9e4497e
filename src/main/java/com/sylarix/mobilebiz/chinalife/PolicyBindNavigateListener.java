/*
 * Click handler that opens the policy-binding activity selected by the screen's bindTag and then
 * closes PersonalInfoChange.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class PolicyBindNavigateListener implements View.OnClickListener {
    PolicyBindNavigateListener(PersonalInfoChange screen) {
        this.infoScreen = screen;
    }

    public void onClick(View view) {
        if ("General".equals(this.infoScreen.bindTag)) {
            this.infoScreen.startActivity(
                    new Intent(this.infoScreen,
                            MyGeneralInsurancePolicyBind.class));
        } else if ("Life".equals(this.infoScreen.bindTag)) {
            this.infoScreen.startActivity(
                    new Intent(this.infoScreen,
                            MyLifeInsurancePolicyBind.class));
        }

        // finish runs in every case, so a bindTag other than "General" or "Life", including null,
        // only closes the screen.
        this.infoScreen.finish();
    }

    final PersonalInfoChange infoScreen;
}
