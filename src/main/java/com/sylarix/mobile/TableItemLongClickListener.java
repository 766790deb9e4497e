/*
 * Forwards long clicks to the owning BaseTableActivity and returns its answer, so the activity
 * decides whether the long click is consumed; the parent must be a ListView.
 */
package com.sylarix.mobile;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

class TableItemLongClickListener implements AdapterView.OnItemLongClickListener{
	final BaseTableActivity activity;
	
	TableItemLongClickListener(BaseTableActivity owner){
		this.activity = owner;
	}
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		return activity.onItemLongClick((ListView) parent, view, position, id);
	}
}
