/*
 * Opens OneAddnMessageActivity with the twelve detail fields OneAddnReadActivity holds. It uses
 * the same extra keys ItemClickListener uses, so the entry's data passes unchanged from list to
 * detail to message screen.
 */
package com.daldetro.ebz.ui.nserve;

import android.content.Intent;
import android.view.View;

class ReadMessageClickListener implements View.OnClickListener {

	final OneAddnReadActivity activity;

	ReadMessageClickListener(OneAddnReadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, OneAddnMessageActivity.class);
		// Fields are read at click time, so the values the activity holds at that moment are the
		// ones sent.
		intent.putExtra("address", activity.address);
		intent.putExtra("city", activity.city);
		intent.putExtra("guibinka", activity.guibinka);
		intent.putExtra("guoshouheka", activity.guoshouheka);
		intent.putExtra("jinka", activity.jinka);
		intent.putExtra("name", activity.name);
		intent.putExtra("phone", activity.phone);
		intent.putExtra("province", activity.province);
		intent.putExtra("serviceRange", activity.serviceRange);
		intent.putExtra("type", activity.type);
		intent.putExtra("yinka", activity.yinka);
		intent.putExtra("zuanshika", activity.zuanshika);
		activity.startActivity(intent);
	}
}
