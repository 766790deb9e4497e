/*
 * Finishes TestCodePolicyActivity2 on click; it is the confirm action of the dialog shown when no
 * mobile was passed in.
 */
package com.daldetro.ebz.ui.policy.binding;

import android.view.View;

class CloseClickListener implements View.OnClickListener{

    final TestCodePolicyActivity2 activity;
    CloseClickListener(TestCodePolicyActivity2 activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
