/*
 * Click handler that opens the AnnuityEStep1 screen from the MyChinaLife activity it holds, with
 * no extras.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class AnnuityEClickListener implements View.OnClickListener {
	final MyChinaLife life;

	AnnuityEClickListener(MyChinaLife life) {
		this.life = life;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(life, AnnuityEStep1.class);
		life.startActivity(intent);
	}
}
