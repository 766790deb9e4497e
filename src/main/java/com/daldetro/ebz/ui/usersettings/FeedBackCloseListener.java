/*
 * Click handler that finishes FeedBackActivity, which closes the feedback screen.
 */
package com.daldetro.ebz.ui.usersettings;

import android.view.View;

class FeedBackCloseListener implements View.OnClickListener {
    final FeedBackActivity activity;

    FeedBackCloseListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
