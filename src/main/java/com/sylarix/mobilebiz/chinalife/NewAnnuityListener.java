/*
 * Starts the annuity flow at AnnuityEStep1, the same screen menu_mypensionplan opens directly when
 * no policy info exists. MenuClickListener passes this as the second listener of that branch's
 * confirm dialog.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class NewAnnuityListener implements View.OnClickListener {
    final MenuClickListener menuClickListener;

    NewAnnuityListener(MenuClickListener listener) {
        this.menuClickListener = listener;
    }

    @Override
    public final void onClick(View view) {
        com.calnenix.mobile.analytics.h.f();
        Intent intent = new Intent(this.menuClickListener.accidentLogin, AnnuityEStep1.class);
        this.menuClickListener.accidentLogin.startActivity(intent);
    }
}
