/*
 * Returns from AccidentGetPwd1 to LauncherTabHostActivity. FLAG_ACTIVITY_CLEAR_TOP, set as the
 * only flag, finishes any activities above an existing launcher instance in the task.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class ReturnHomeClickListener implements OnClickListener {
    final AccidentGetPwd1 activity;

    ReturnHomeClickListener(AccidentGetPwd1 activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, LauncherTabHostActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

}
