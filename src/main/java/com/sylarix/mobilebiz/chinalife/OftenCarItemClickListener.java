/*
 * Turns a tap on a frequent-car row into a selection toggle on the owner's car adapter.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;
import android.widget.AdapterView;

class OftenCarItemClickListener implements AdapterView.OnItemClickListener {

	final OftenCarActivity owner;

	OftenCarItemClickListener(OftenCarActivity activity) {
		this.owner = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// Only the position is used; the row id and view are ignored.
		owner.carAdapter.toggleSelection(position);
	}
}
