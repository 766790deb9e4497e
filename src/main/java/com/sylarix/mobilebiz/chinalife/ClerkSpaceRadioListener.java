/*
 * Switches the clerk login form between three modes when a radio button is picked: it clears every
 * input, sets loginType to "00", "02" or "03", and shows only the fields that mode needs,
 * relabeling the ID and name fields for the last two modes.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;
import android.widget.RadioGroup;

class ClerkSpaceRadioListener implements RadioGroup.OnCheckedChangeListener {

	final ClerkSpace activity;

	ClerkSpaceRadioListener(ClerkSpace clerkSpace) {
		activity = clerkSpace;
	}

	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// All eight fields, including the password, are cleared on any change, so values typed
		// under one mode do not carry into the next.
		activity.branchCodeInput.setText("");
		activity.businessChannelsInput.setText("");
		activity.distributionIdInput.setText("");
		activity.distributionNameInput.setText("");
		activity.busTeamCodeInput.setText("");
		activity.operatorIdInput.setText("");
		activity.userAccountInput.setText("");
		activity.passwordInput.setText("");
		// An unknown id still leaves the fields cleared but keeps the earlier visibility and
		// loginType.
		switch (checkedId) {
		default:
			break;

		case R.id.clerk_space_radio_listener_3:
			activity.loginType = "00";
			// Type "00" shows only the user account field.
			activity.branchCodeInput.setVisibility(View.GONE);
			activity.businessChannelsInput.setVisibility(View.GONE);
			activity.distributionIdInput.setVisibility(View.GONE);
			activity.distributionNameInput.setVisibility(View.GONE);
			activity.busTeamCodeInput.setVisibility(View.GONE);
			activity.operatorIdInput.setVisibility(View.GONE);
			activity.userAccountInput.setVisibility(View.VISIBLE);
			break;
		// "02" shows the branch, channel, ID and name fields, with the last two given plain ID and
		// name labels.
		case R.id.clerk_space_radio_listener:
			activity.loginType = "02";
			activity.branchCodeInput.setVisibility(View.VISIBLE);
			activity.businessChannelsInput.setVisibility(View.VISIBLE);
			activity.distributionIdInput.setVisibility(View.VISIBLE);
			activity.distributionIdInput.setLableText("工号");
			activity.distributionNameInput.setVisibility(View.VISIBLE);
			activity.distributionNameInput.setLableText("姓名");
			activity.busTeamCodeInput.setVisibility(View.GONE);
			activity.operatorIdInput.setVisibility(View.GONE);
			activity.userAccountInput.setVisibility(View.GONE);
			break;
		// "03" hides the branch and channel fields and shows service staff ID and name plus the
		// team and operator fields.
		case R.id.clerk_space_radio_listener_2:
			activity.loginType = "03";
			activity.branchCodeInput.setVisibility(View.GONE);
			activity.businessChannelsInput.setVisibility(View.GONE);
			activity.distributionIdInput.setVisibility(View.VISIBLE);
			activity.distributionIdInput.setLableText("服务人员工号");
			activity.distributionNameInput.setVisibility(View.VISIBLE);
			activity.distributionNameInput.setLableText("服务人员姓名");
			activity.busTeamCodeInput.setVisibility(View.VISIBLE);
			activity.operatorIdInput.setVisibility(View.VISIBLE);
			activity.userAccountInput.setVisibility(View.GONE);
			break;
		}
	}
}
