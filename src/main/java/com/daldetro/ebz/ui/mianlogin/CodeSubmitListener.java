/*
 * Submits the second step of the customer info change. After validateCode passes,
 * SubmitCustInfoStep2Task gets eighteen strings in a fixed order.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.view.View;

import com.daldetro.ebz.asynctask.SubmitCustInfoStep2Task;

class CodeSubmitListener implements View.OnClickListener {
	final MianPolicyMtnHldCustInfoCodeActivity activity;

	CodeSubmitListener(MianPolicyMtnHldCustInfoCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The array is positional, so inserting or moving a value shifts every later one. step is
		// an int and goes through String.valueOf.
		if (this.activity.validateCode()) {
			(new SubmitCustInfoStep2Task(this.activity)).execute(new String[] { this.activity.password,
					this.activity.smsCode, this.activity.emailVerify, this.activity.policyNo,
					this.activity.address, this.activity.postalCode, this.activity.telephone,
					this.activity.savedMobile, this.activity.email, this.activity.mobileCode,
					String.valueOf(this.activity.step),this.activity.addrProvince,
					this.activity.addrCity,this.activity.addrDistrict,this.activity.addrTown,
					this.activity.addrVillage,this.activity.addrHome, this.activity.branchNo });
			return;
		}
	}
}
