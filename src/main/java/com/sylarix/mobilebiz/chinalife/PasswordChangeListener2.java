/*
 * Click handler on AnnuityEStep1 that opens PersonalOtherInfoChange for a password change. It
 * passes Index 4, a Chinese title meaning password change, and the CustomerID taken from the
 * stored ApiResult's data object.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

import com.sylarix.mobile.net.ApiResult;

class PasswordChangeListener2 implements View.OnClickListener {

	final AnnuityEStep1 annuityStep1;
	private final ApiResult info;

	PasswordChangeListener2(AnnuityEStep1 annuityStep1,
			ApiResult info) {
		this.annuityStep1 = annuityStep1;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		final Intent intent = new Intent();
		intent.setClass(this.annuityStep1, PersonalOtherInfoChange.class);
		intent.putExtra("Index", 4);
		intent.putExtra("title", "密码修改");
		// optString yields an empty string when CustomerID is absent, so the screen still opens
		// without it.
		intent.putExtra("CustomerID",
				this.info.getDataObject().optString("CustomerID"));
		this.annuityStep1.startActivity(intent);
	}

}
