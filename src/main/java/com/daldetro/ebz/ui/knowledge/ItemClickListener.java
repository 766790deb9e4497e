/*
 * Opens InsureKnowLedageAnsweraActivity for the tapped category, passing the category's id, the
 * holder's first value taken from the server's "id", as the "id" extra.
 */
package com.daldetro.ebz.ui.knowledge;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.daldetro.ebz.model2.TripleHolder;

class ItemClickListener implements AdapterView.OnItemClickListener {

	final InsureKnowLedgeActivity activity;

	ItemClickListener(InsureKnowLedgeActivity activity) {
		super();
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		Intent intent = new Intent(activity,
				com.daldetro.ebz.ui.knowledge.InsureKnowLedageAnsweraActivity.class);
		// Position i indexes categories directly, which holds because CategoryAdapter shows that
		// same list in the same order.
		intent.putExtra("id", activity.categories.get(i)
				.getFirst());
		activity.startActivity(intent);
	}
}
