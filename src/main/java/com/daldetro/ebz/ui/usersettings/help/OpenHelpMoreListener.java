/*
 * Click listener for the help list's more button: builds an explicit Intent for
 * HelpCustomerMoreAcitvity and starts it from the held HelpCustomerActivity.
 */
package com.daldetro.ebz.ui.usersettings.help;

import android.content.Intent;
import android.view.View;

class OpenHelpMoreListener implements View.OnClickListener {
    final HelpCustomerActivity activity;

    OpenHelpMoreListener(HelpCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    	Intent i = new Intent(activity, HelpCustomerMoreAcitvity.class);
        activity.startActivity(i);
    }
}
