/*
 * Sends the user to LoginActivity from the claim screen, first setting the shared static
 * MyApplication.launchState to 1 so the value is already in place when the login screen starts.
 */
package com.daldetro.ebz.ui.claim;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.common.app.MyApplication;
import com.daldetro.ebz.ui.loginandregister.LoginActivity;

class MyClaimServeLoginClickListener implements android.view.View.OnClickListener {
    final MyClaimServeActivity activity;

    MyClaimServeLoginClickListener(MyClaimServeActivity myClaimServeActivity)
    {
        activity = myClaimServeActivity;
    }

    @Override
    public void onClick(View view)
    {
        MyApplication.launchState = 1;
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }
}
