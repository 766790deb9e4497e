/*
 * Click handler that copies the application's account value into the static AnnuityState.value and
 * then opens AnnuityPStep1_1.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class AnnuityPStep1ClickListener implements View.OnClickListener {
	final MyChinaLife life;

	AnnuityPStep1ClickListener(MyChinaLife life) {
		this.life = life;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(life, AnnuityPStep1_1.class);
		AccountInfo account = ((CustomApplication) life.getApplication())
				.getAccountInfo();

		// This is set before startActivity so the next screen can read it. getAccountInfo must not
		// return null at this point.
		AnnuityState.value = account.getAccountValue();

		life.startActivity(intent);
	}
}
