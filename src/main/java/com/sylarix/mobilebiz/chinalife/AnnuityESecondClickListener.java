/*
 * Click handler that works like AnnuityEClickListener: it opens AnnuityEStep1 from the held
 * MyChinaLife activity with no extras.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class AnnuityESecondClickListener implements View.OnClickListener {
	final MyChinaLife life;

	AnnuityESecondClickListener(MyChinaLife life) {
		this.life = life;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(life, AnnuityEStep1.class);
		life.startActivity(intent);
	}
}
