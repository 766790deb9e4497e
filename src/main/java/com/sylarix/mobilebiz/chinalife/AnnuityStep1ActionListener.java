/*
 * Click handler that passes the ApiResult captured at construction to AnnuityEStep1.handleLogin,
 * so that stored result is processed when the view is tapped.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobile.net.ApiResult;

class AnnuityStep1ActionListener implements View.OnClickListener{

	final AnnuityEStep1 annuityStep1;
	private final ApiResult info;

	AnnuityStep1ActionListener(AnnuityEStep1 annuityStep1, ApiResult info) {
		this.annuityStep1 = annuityStep1;
		this.info = info;
	}
	
	@Override
	public void onClick(View v) {
		this.annuityStep1.handleLogin(info);
	}

}
