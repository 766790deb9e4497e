/*
 * Sends request type 6, isVerificationCarInfo on the insure service, with licenseNoQueryFlag fixed
 * at "0" plus the activity's licenseNo, frameNo and comCode.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

/**
 * 车辆信息校验监听
 */
class VerifyCarInfoClickListener implements View.OnClickListener {
	final EditTextActivity1 activity;

	VerifyCarInfoClickListener(EditTextActivity1 editTextActivity1) {
		activity = editTextActivity1;
	}

	@Override
	public void onClick(View view) {
		activity.sendRequest(6, "insure", "isVerificationCarInfo", new String[][] {
				new String[] { "licenseNoQueryFlag", "0" },
				new String[] { "LicenseNo", activity.licenseNo },
				new String[] { "FrameNo", activity.frameNo },
				new String[] { "ComCode", activity.comCode } });
	}

}
