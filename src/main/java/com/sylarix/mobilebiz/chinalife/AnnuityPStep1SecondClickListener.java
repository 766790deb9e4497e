/*
 * Click handler that works like AnnuityPStep1ClickListener: it stores the account value in
 * AnnuityState and then opens AnnuityPStep1_1.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class AnnuityPStep1SecondClickListener implements View.OnClickListener {
	final MyChinaLife life;

	AnnuityPStep1SecondClickListener(MyChinaLife life) {
		this.life = life;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(life, AnnuityPStep1_1.class);
		AccountInfo account = ((CustomApplication) life.getApplication())
				.getAccountInfo();

		// This is written before the screen starts so AnnuityPStep1_1 sees the current value. The
		// account info must already be set on the application.
		AnnuityState.value = account.getAccountValue();

		life.startActivity(intent);
	}
}
