/*
 * Opens the link of one clause with an outside viewer when its view is clicked; the index given to
 * the constructor picks the entry of the applicant's clause list.
 */
package com.daldetro.ebz.ui.gevey;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ClauseLinkClickListener implements View.OnClickListener {
	final CardClauseActivity activity;

	ClauseLinkClickListener(CardClauseActivity cardClauseActivity, int i) {
		super();
		activity = cardClauseActivity;
		index = i;
	}

	private final int index;

	public void onClick(View view) {
		Intent intent = new Intent();
		// The clause's cardNo field is parsed as the URI, and the VIEW action lets the system pick
		// an app that can open it.
		Uri uri = Uri.parse(activity.cardInfo.applicant.clauses
				.get(index).cardNo);
		intent.setData(uri);
		intent.setAction("android.intent.action.VIEW");
		activity.startActivity(intent);
	}
}
