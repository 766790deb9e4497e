/*
 * Opens XinAccountMainActivity, passing the registration activity's source value under the extra
 * key "method". It then finishes registration, so the form leaves the back stack.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.ui.xinaccount.XinAccountMainActivity;

/**
 * Opens the XinAccountMainActivity.
 */
class OpenXinAccountListener implements View.OnClickListener {
    final RegisterStepOneActivity activity;

    OpenXinAccountListener(RegisterStepOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, XinAccountMainActivity.class);
        intent.putExtra("method", activity.source);
        activity.startActivity(intent);
        activity.finish();
    }
}
