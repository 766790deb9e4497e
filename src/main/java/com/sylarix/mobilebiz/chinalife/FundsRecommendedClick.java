/*
 * Runs the owner's initViews again on every click of the view it is attached to.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class FundsRecommendedClick implements View.OnClickListener {
	
    final FundsRecommended owner;
	FundsRecommendedClick(FundsRecommended owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		owner.initViews();
	}
}
