/*
 * Opens the risk evaluation with TAG "Y" and closes the add-card screen.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class PensionEvaluationOpenListener implements View.OnClickListener {

	final PensionAddBankCard owner;
	
	PensionEvaluationOpenListener(PensionAddBankCard activity){
		owner = activity;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(owner, PensionEvaluationActivity.class);
		intent.putExtra("TAG", "Y");
		owner.startActivity(intent);
		// Finishing after the start removes the add-card screen from the back stack, so back does
		// not return to it.
		owner.finish();
	}
}
