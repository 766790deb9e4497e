/*
 * Click handler on ActivationCardInput that first hands the card's product name to a static call
 * in another package, then starts AcitvationCard with a bare intent.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class CardInputOpenListener implements View.OnClickListener {

	final ActivationCardInput activationCardInput;

	CardInputOpenListener(ActivationCardInput activationCardInput) {
		this.activationCardInput = activationCardInput;
	}

	@Override
	public void onClick(View v) {
		
		// cardInfo has to be set before this tap, because getProductName is called on it before
		// the activity starts.
		com.calnenix.mobile.analytics.b_2.a(this.activationCardInput.cardInfo.getProductName());
		final Intent intent = new Intent(activationCardInput, AcitvationCard.class);
		this.activationCardInput.startActivity(intent);
	}

}
