/*
 * Handles the three buttons of AccidentStep2's confirm dialog, and each button closes the dialog
 * first. The title button calls AccidentLogin for result code 100 when the application has no
 * stored customer info; otherwise it marks the contract as logged in with that customer id and
 * moves on. The message button moves on as a guest with an empty customer id. The button_content
 * button only closes the dialog.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;
import com.calnenix.mobile.analytics.a_2;

class AccidentStep2DialogClickListener implements View.OnClickListener {

	final AccidentStep2 activity;

	AccidentStep2DialogClickListener(AccidentStep2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.title:
			activity.dialog.cancel();

			CustomerInfo customerInfo = ((CustomApplication) activity.getApplication()).getPolicyInfo();
            if (customerInfo == null){
            	//调用登录 Intent
    			Intent intent = new Intent(activity, AccidentLogin.class);
    			intent.putExtra("leftButton", "leftButton");
    			activity.startActivityForResult(intent, 100);
			}else{
				// a_2.login receives the contract's customer id as it was before setCustomerId
				// below replaces it.
				a_2.login(activity.accidentContract.getCustomerId());
				activity.accidentContract.setLoggedIn(true);
				activity.accidentContract.setCustomerId(customerInfo.getCustomerId());
				activity.goToNextStep();
			}
			break;
		case R.id.message:
			activity.dialog.cancel();

			// This guest path sets loggedIn to false and clears the customer id before
			// goToNextStep, so the next step sees no customer.
			a_2.login(activity.accidentContract.getCustomerId());
			activity.accidentContract.setLoggedIn(false);
			activity.accidentContract.setCustomerId("");
			activity.goToNextStep();
			break;
		case R.id.button_content:
			activity.dialog.cancel();
			break;

		default:
			break;
		}
	}
}
