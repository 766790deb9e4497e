/*
 * Opens the system dialer with the hotline number, using the activity held by the parent
 * DialHotlineClickListener.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** 拨打热线确认按钮点击：打开拨号界面 */
class DialConfirmClickListener implements View.OnClickListener {
    final DialHotlineClickListener parent;

    DialConfirmClickListener(DialHotlineClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // ACTION_DIAL only fills in the number; the user still places the call, so no call
        // permission is needed.
        parent.activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:55500")));
    }
}
