/*
 * Switches the owner's send-way choice to email on click: the two icons swap their selected
 * images, the email text replaces the mobile text, and sendWay is set to 2.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class AccidentSendWayClickListener implements View.OnClickListener {
	final AccidentGetPwdSendWay owner;

	AccidentSendWayClickListener(AccidentGetPwdSendWay owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.mobileIcon.setImageResource(R.drawable.message_no_selected);
		owner.emailIcon.setImageResource(R.drawable.message_selected);
		owner.mobileText.setVisibility(View.GONE);
		owner.emailText.setVisibility(View.VISIBLE);
		owner.sendWay = 2;
	}
}
