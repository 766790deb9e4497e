/*
 * Confirm-dialog button after a successful apply: it closes the popup, then returns to the product
 * list with FLAG_ACTIVITY_CLEAR_TOP, so the activities above an existing list are removed.
 */
package com.sylarix.mobilebiz.chinalife;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class SubmitDoneClickListener	
implements android.view.View.OnClickListener{

	final SubmitCallback submitCallback;
	private final Activity activity;
    SubmitDoneClickListener(SubmitCallback submitCallback, Activity activity)
    {
        this.submitCallback = submitCallback;
        this.activity = activity;
    }

    public void onClick(View v)
    {
        submitCallback.submitClick.popup.closePopup();
        Intent intent = new Intent(activity, ElectriCpinProduct.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
