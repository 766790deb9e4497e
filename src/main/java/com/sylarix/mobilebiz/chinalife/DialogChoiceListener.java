/*
 * Handles clicks inside CheungStep1's customer dialog by view id, and each handled id cancels the
 * dialog first; clicks on any other id are ignored.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class DialogChoiceListener implements OnClickListener
{
    final CheungStep1 activity;

    DialogChoiceListener(CheungStep1 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId()) {
        case R.id.title:
            activity.customerDialog.cancel();
            // The title opens CheungLogin for a result with request code 0 and passes the cheung
            // object as the "Cheung" extra.
            Intent intent = new Intent(activity, CheungLogin.class);
            intent.putExtra("Cheung", activity.cheung);
            activity.startActivityForResult(intent, 0);
            break;
        case R.id.message:
            activity.customerDialog.cancel();
            // The message opens CheungRegistration with request code 200, so onActivityResult can
            // tell the two flows apart; the button only dismisses the dialog.
            Intent r = new Intent(activity, CheungRegistration.class);
            activity.startActivityForResult(r, 200);
            break;
        case R.id.button_content:
            activity.customerDialog.cancel();
            break;
        }
    }
}
