/*
 * Close button handler for MyGeneralInsurancePolicyBind; it sets the result code to the
 * R.string.cancel resource id and then finishes the activity.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class BindCloseClickListener implements View.OnClickListener {
	final MyGeneralInsurancePolicyBind owner;

	BindCloseClickListener(MyGeneralInsurancePolicyBind owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.setResult(R.string.cancel);
		owner.finish();
	}

}
