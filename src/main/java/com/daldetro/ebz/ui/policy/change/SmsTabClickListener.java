/*
 * Switches the code screen to the SMS tab, mirroring the password tab listener. It dismisses any
 * overlay, swaps the tab backgrounds and shows the SMS layout. It also clears the password input
 * and the stored passwordText, so an earlier password is not carried over.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;

import com.daldetro.ebz.R;

class SmsTabClickListener implements View.OnClickListener {
	final PolicyBaoFeiDianjiaoCodeActivity activity;

    SmsTabClickListener(PolicyBaoFeiDianjiaoCodeActivity activity) {
    	this.activity=activity;
    }

    @Override
    public void onClick(View v) {
    	activity.dismissOverlay();
        activity. smsTabView.setBackgroundResource(R.drawable.bg_input_right);
        activity. passwordTabView.setBackgroundResource(R.drawable.bg_input_left);
        activity. smsLayout.setVisibility(View.VISIBLE);
        activity. passwordLayout.setVisibility(View.GONE);
        activity. passwordEdit.setText("");
        activity. passwordText="";
    }
}
