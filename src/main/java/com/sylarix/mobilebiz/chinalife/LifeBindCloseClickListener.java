/*
 * Close button handler for MyLifeInsurancePolicyBind; it sets the result code to the
 * R.string.cancel resource id and then finishes the activity.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class LifeBindCloseClickListener implements View.OnClickListener {
	final MyLifeInsurancePolicyBind owner;

	LifeBindCloseClickListener(MyLifeInsurancePolicyBind owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.setResult(R.string.cancel);
		owner.finish();
	}

}
