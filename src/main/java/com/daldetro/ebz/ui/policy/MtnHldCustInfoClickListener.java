/*
 * Click handler that gates the phone number change flow on the signed-in user's level. Levels
 * below 4 get a confirm dialog with a notice, and any other level opens
 * PolicyMtnHldCustInfoStepOneActivity with CommonConstants.custInfoFlag as the "flag" extra. With
 * no user info in AppContext the click does nothing.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.constant.CommonConstants;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.model3.UserInfo;

/**
 * 手机号码变更
 *
 */
class MtnHldCustInfoClickListener implements View.OnClickListener {

	/**
	 * Opens the phone number change flow only for users whose getLevel value is at least 4.
	 */
	final PolicyActivity activity;

	MtnHldCustInfoClickListener(PolicyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		UserInfo userInfo = AppContext.getUserInfo();
		if (userInfo != null) {
			int controlFlag = userInfo.getLevel();
			if (controlFlag < 4) {
				String message = "您暂时不能自助办理手机号码变更业务，如需办理，请前往我公司柜面申请相应的权限";
				// The listener passed for the dialog's button has an empty onClick, so pressing it
				// starts no further action.
				DialogUtils.showConfirmDialog(activity, message, new MtnHldCustInfoNoopListener(MtnHldCustInfoClickListener.this));
			} else {
				Intent intent = new Intent(activity, PolicyMtnHldCustInfoStepOneActivity.class);
				intent.putExtra("flag", CommonConstants.custInfoFlag);
				activity.startActivity(intent);
			}
		}
	}
}
