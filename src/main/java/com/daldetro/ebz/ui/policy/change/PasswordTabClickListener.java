/*
 * Switches the code screen to the password tab. It dismisses any overlay, swaps the two tab
 * backgrounds and shows the password layout in place of the SMS one. It also clears both the SMS
 * input and the stored smsCode, so a code typed earlier is not kept.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;

import com.daldetro.ebz.R;

class PasswordTabClickListener implements View.OnClickListener {
	
	final PolicyBaoFeiDianjiaoCodeActivity activity;

    PasswordTabClickListener(PolicyBaoFeiDianjiaoCodeActivity activity) {
    	this.activity=activity;
    }

    @Override
    public void onClick(View v) {
    	activity.dismissOverlay();
    	activity. smsTabView.setBackgroundResource(R.drawable.bg_input_left);
    	activity. passwordTabView.setBackgroundResource(R.drawable.bg_input_right);
        activity. smsLayout.setVisibility(View.GONE);
        activity. passwordLayout.setVisibility(View.VISIBLE);
    	activity. smsCodeEdit.setText("");
        activity.smsCode="";
    }
}
