/*
 * Handles each message normally, then, if the activity's loading dialog is showing, dismisses it
 * and acts on the pending selectedIndex. A value of -1 opens the insureds screen; any other value
 * toggles that section.
 */
package com.daldetro.ebz.ui.policy;

import android.os.Handler;
import android.os.Message;

class PolicyDetailMessageHandler extends Handler {
	
	final PolicyDetailMessageActivity activity;
	
	PolicyDetailMessageHandler(PolicyDetailMessageActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        // When no dialog is showing, the message leaves the selection alone.
        if(activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
            if (-1 == activity.selectedIndex) {
                activity.openInsuredsActivity();
            } else {
                activity.toggleSection(activity.selectedIndex);
            }
        }
    }
}
