/*
 * Starts registration through the activity only when its input check passes; otherwise the click
 * has no effect here.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.view.View;

class RegisterNextListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterNextListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    	 if(activity.checkInput()) {
             activity.onRegisterStarted();
         }
    }
}
