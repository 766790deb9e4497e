/*
 * Click handler for a popup menu icon. It first dismisses the activity's menuPopup, then maps the
 * holder's index, 1 to 6, to one screen and starts it. An index outside 1 to 6 only closes the
 * popup.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.ui.call.PhoneCallActivity;
import com.daldetro.ebz.ui.claim.ClaimActivityGroup;
import com.daldetro.ebz.ui.customer.CustomerCenterActivity;
import com.daldetro.ebz.ui.gevey.CardStepOneActivity;
import com.daldetro.ebz.ui.nserve.OneAddnActivity;
import com.daldetro.ebz.ui.twodimensioncode.TwoDimensionCode;

class PolicyMenuItemClickListener implements View.OnClickListener {

	final PolicyIconHolder holder;

	PolicyMenuItemClickListener(PolicyIconHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// Dismissed before the switch, so the popup closes even when the index starts no screen.
		holder.activity.menuPopup.dismiss();
		// The index from PopupMenuItem alone picks the target, so changing which index an entry
		// holds changes the screen it opens. Example: index 5 starts PhoneCallActivity.
		switch (holder.getIndex()) {
		case 1:
			Intent intent = new Intent(holder.activity, CardStepOneActivity.class);
			holder.activity.startActivity(intent);
			break;
		case 2:
			Intent fastClaimIntent = new Intent(holder.activity, ClaimActivityGroup.class);
			holder.activity.startActivity(fastClaimIntent);
			break;
		case 3:
			Intent realNameIntent = new Intent(holder.activity, OneAddnActivity.class); 
			holder.activity.startActivity(realNameIntent);
			break;
		case 4:
			Intent jointLandingIntent = new Intent(holder.activity, CustomerCenterActivity.class);
			holder.activity.startActivity(jointLandingIntent);
			break;
		case 5:
			Intent contactIntent = new Intent(holder.activity, PhoneCallActivity.class);
			holder.activity.startActivity(contactIntent);
			break;
		case 6:
			Intent twoDimensionIntent = new Intent(holder.activity, TwoDimensionCode.class);
			holder.activity.startActivity(twoDimensionIntent);
			break;
		}
	}

}
