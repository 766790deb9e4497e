/*
 * Click handler that opens EditTextActivity1 from AnnuityEStep2_2 to edit the organization name
 * field, passing the field's label as the title and its current text.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class AnnuityStep2EditListener implements View.OnClickListener {

	final AnnuityEStep2_2 step2_2;

	AnnuityStep2EditListener(AnnuityEStep2_2 step2_2) {
		this.step2_2 = step2_2;
	}

	@Override
	public void onClick(View v) {
		final Intent intent = new Intent(this.step2_2, EditTextActivity1.class);
		intent.putExtra("title", this.step2_2.organNameInput.getLableText());
		intent.putExtra("text", this.step2_2.organNameInput.getText());
		// The resource id of R.string.app_name is used as the request code the result returns
		// with.
		this.step2_2.startActivityForResult(intent, R.string.app_name);
	}

}
