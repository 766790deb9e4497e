/*
 * Opens PolicyHongliTongzhishuActivity from the personal hongli screen with the method extra set
 * to "hongli", the same value the history listener sends; no result is expected back.
 */
package com.daldetro.ebz.ui.policy.change;

import android.content.Intent;
import android.view.View;

class PolicyPersonalHongliNoticeClickListener implements View.OnClickListener {

    final PolicyPersonalHongliActivity activity;

    PolicyPersonalHongliNoticeClickListener(PolicyPersonalHongliActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PolicyHongliTongzhishuActivity.class);
        intent.putExtra("method", "hongli");
        activity.startActivity(intent);
    }
}
