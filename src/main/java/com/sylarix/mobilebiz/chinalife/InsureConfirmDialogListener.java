/*
 * Acts on the positive button of the insure confirmation dialog. It loads the stored policy for
 * policyNo, makes it the application's current user info, and opens InsureStep7 with the pay flag.
 * Other buttons do nothing.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;
import android.content.Intent;

import com.sylarix.mobilebiz.chinalife.bean.CarInsuranceInfo;

class InsureConfirmDialogListener implements DialogInterface.OnClickListener {
	final Launcher launcher;
	private final String policyNo;
	private final String payFlag;

	InsureConfirmDialogListener(Launcher launcher, String policyNo,
			String payFlag) {
		this.launcher = launcher;
		this.policyNo = policyNo;
		this.payFlag = payFlag;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			// Any failure while loading the policy is printed and swallowed, so the user stays on
			// the launcher.
			try {
				CarInsuranceInfo current = CarInsuranceInfo.loadPolicy(launcher,
						policyNo);
				CustomApplication app = (CustomApplication) launcher
						.getApplication();
				app.setUserInfo(current);
				Intent intent = new Intent(launcher, InsureStep7.class);
				intent.putExtra("pay_flag", payFlag);
				launcher.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
