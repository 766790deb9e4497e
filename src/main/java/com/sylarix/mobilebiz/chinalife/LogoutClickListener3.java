/*
 * Logs the user out from AnnuityPStep2: it resets the stored login preferences, clears the
 * customer info held by the application, and returns to LauncherTabHostActivity.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.sylarix.mobile.datastore.BizPreferences;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;

class LogoutClickListener3 implements OnClickListener
{
    final AnnuityPStep2 activity;

    LogoutClickListener3(AnnuityPStep2 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        BizPreferences prefs = new BizPreferences((CustomApplication) activity
                .getApplication());
        // All four keys are written in one edit between beginEdit and commit: the login flag
        // becomes "N" and the user info, other user name and password values become empty strings.
        prefs.beginEdit();
        prefs.putString("UIsLoginFlag", "N");
        prefs.putString("UUserInfo", "");
        prefs.putString("UohterUserName", "");
        prefs.putString("Upassword", "");
        prefs.commit();
        ((CustomApplication) activity.getApplication()).setUserInfo((CustomerInfo) null);
        Intent intent = new Intent(activity, LauncherTabHostActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP finishes activities above an existing LauncherTabHostActivity
        // instead of stacking a new one on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
