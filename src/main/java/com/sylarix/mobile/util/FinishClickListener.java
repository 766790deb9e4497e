/*
 * Finishes the Activity it was given when clicked; the Context passed in must be an Activity or
 * the cast in onClick fails.
 */
package com.sylarix.mobile.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

class FinishClickListener implements View.OnClickListener {

    private final Context activity;

    FinishClickListener(Context activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((Activity) activity).finish();
    }

}
