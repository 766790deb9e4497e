/*
 * On click, leaves PaymentTransition for LauncherTabHostActivity. Whatever sits above the launcher
 * in the task is cleared.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class HomeTabReturnListener implements View.OnClickListener {

	final PaymentTransition owner;
	
	HomeTabReturnListener(PaymentTransition activity){
		this.owner = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(owner, LauncherTabHostActivity.class);
		// CLEAR_TOP means no second launcher is created when one already exists lower in the task.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		owner.startActivity(intent);
	}
}
