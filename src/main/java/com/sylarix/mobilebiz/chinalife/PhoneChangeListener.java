/*
 * Click handler that opens PersonalOtherInfoChange from PersonalInfoChange, passing extras that
 * select the form to show.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class PhoneChangeListener implements View.OnClickListener {
    PhoneChangeListener(PersonalInfoChange screen) {
        this.infoScreen = screen;
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.infoScreen, PersonalOtherInfoChange.class);
        // Index 2 and the title extra are read by PersonalOtherInfoChange to decide which edit
        // form to present.
        intent.putExtra("Index", 2);
        intent.putExtra("title", "手机号码修改");
        this.infoScreen.startActivity(intent);
    }

    final PersonalInfoChange infoScreen;
}
