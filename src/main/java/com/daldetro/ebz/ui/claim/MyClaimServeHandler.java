/*
 * Handler for the policyholder screen: a message with what 0 makes the activity reload its
 * policyholders, and any other message gets only the normal dispatch.
 */
package com.daldetro.ebz.ui.claim;

import android.os.Handler;
import android.os.Message;

class MyClaimServeHandler extends Handler {
    final MyClaimServeActivity activity;

    MyClaimServeHandler(MyClaimServeActivity myClaimServeActivity)
    {
        activity = myClaimServeActivity;
    }

    @Override
    public void dispatchMessage(Message message)
    {
        // The super call runs first, so a posted callback or handleMessage still executes before
        // the reload.
        super.dispatchMessage(message);
        switch(message.what)
        {
        default:
            return;

        case 0:
            activity.loadPolicyholders();
            break;
        }
    }
}
