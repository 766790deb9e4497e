/*
 * Opens the AccidentGetPwd activity from CheungLogin on click, passing no extras; the login
 * activity is not finished, so it stays beneath the new one.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class CheungLoginForgotPwdListener implements OnClickListener
{
    final CheungLogin activity;

    CheungLoginForgotPwdListener(CheungLogin activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity, AccidentGetPwd.class);
        activity.startActivity(intent);
    }
}
