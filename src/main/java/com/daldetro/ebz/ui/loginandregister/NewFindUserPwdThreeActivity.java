package com.daldetro.ebz.ui.loginandregister;

import android.os.Bundle;

import com.daldetro.ebz.common.ui.SuperActivity;

public class NewFindUserPwdThreeActivity extends SuperActivity
{
    private void resetPasswordStep()
    {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        setContentView(2130903269);
        super.onCreate(savedInstanceState);
        Thread thread = new Thread(new NewFindUserPwdThreeDelayTask(this));
        thread.start();
    }
}
