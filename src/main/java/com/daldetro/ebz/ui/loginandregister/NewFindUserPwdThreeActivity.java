/*
 * Shows the third password-recovery layout. On creation it starts a plain background thread that
 * runs NewFindUserPwdThreeDelayTask with this activity.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.os.Bundle;

import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.R;

public class NewFindUserPwdThreeActivity extends SuperActivity
{
    private void resetPasswordStep()
    {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        setContentView(R.layout.ebz_find_password_new3);
        super.onCreate(savedInstanceState);
        Thread thread = new Thread(new NewFindUserPwdThreeDelayTask(this));
        thread.start();
    }
}
