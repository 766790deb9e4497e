/*
 * Handles the three buttons of AccidentStep2New's confirm dialog, closing the dialog first. The
 * title button starts AccidentLogin for result code 100 when the application has no stored
 * customer info; otherwise it marks accCont as logged in with that customer id and calls
 * goToStep3. The message button continues as a guest with an empty customer id. The button_content
 * button only closes the dialog.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;
import com.calnenix.mobile.analytics.a_2;

class AccidentStep2NewDialogClickListener implements View.OnClickListener {

	final AccidentStep2New activity;

	AccidentStep2NewDialogClickListener(AccidentStep2New activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.title:
			activity.confirmDialog.cancel();

			CustomerInfo customerInfo = ((CustomApplication) activity.getApplication()).getPolicyInfo();
            if (customerInfo == null){
            	//调用登录 Intent
    			Intent intent = new Intent(activity, AccidentLogin.class);
    			intent.putExtra("leftButton", "leftButton");
    			activity.startActivityForResult(intent, 100);
			}else{
				// a_2.login gets the id held by accCont before setCustomerId below replaces it
				// with the stored customer's id.
				a_2.login(activity.accCont.getCustomerId());
				activity.accCont.setLoggedIn(true);
				activity.accCont.setCustomerId(customerInfo.getCustomerId());
                activity.goToStep3();
            }
			break;
		case R.id.message:
			activity.confirmDialog.cancel();

			// As a guest, loggedIn is set to false and the customer id to "" before goToStep3
			// runs.
			a_2.login(activity.accCont.getCustomerId());
			activity.accCont.setLoggedIn(false);
			activity.accCont.setCustomerId("");
			activity.goToStep3();
			break;
		case R.id.button_content:
			activity.confirmDialog.cancel();
			break;

		default:
			break;
		}
	}
}
