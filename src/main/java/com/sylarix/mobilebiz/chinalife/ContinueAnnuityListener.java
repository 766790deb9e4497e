/*
 * Continues the annuity flow as the logged-in personal user. It stores the policy holder's name in
 * the static AnnuityState.userName, which other classes can read, and then starts AnnuityPStep1_1.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class ContinueAnnuityListener implements View.OnClickListener {
    final MenuClickListener menuClickListener;

    ContinueAnnuityListener(MenuClickListener listener) {
        this.menuClickListener = listener;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.menuClickListener.accidentLogin, AnnuityPStep1_1.class);
        // getPolicyInfo is non-null here because MenuClickListener builds this listener only in
        // the branch where policy info exists.
        AnnuityState.userName = ((CustomApplication) this.menuClickListener.accidentLogin.getApplication()).getPolicyInfo().getName();
        this.menuClickListener.accidentLogin.startActivity(intent);
    }
}
