/*
 * Chooses the mobile send way. It highlights the mobile icon, clears the email icon, shows only
 * the mobile text and sets sendWay to 1.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class SendWayClickListener implements View.OnClickListener {
	final AccidentGetPwdSendWay way;

	SendWayClickListener(AccidentGetPwdSendWay way) {
		this.way = way;
	}

	@Override
	public void onClick(View v) {
		way.mobileIcon.setImageResource(R.drawable.message_selected);
		way.emailIcon.setImageResource(R.drawable.message_no_selected);

		way.mobileText.setVisibility(View.VISIBLE);
		way.emailText.setVisibility(View.GONE);
		way.sendWay = 1;
	}
}
