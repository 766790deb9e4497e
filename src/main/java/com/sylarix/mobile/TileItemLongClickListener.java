/*
 * Forwards long clicks to the owning BaseTileListActivity and returns its answer, so the activity
 * decides whether the long click is consumed; the parent must be a ListView.
 */
package com.sylarix.mobile;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

class TileItemLongClickListener implements AdapterView.OnItemLongClickListener{
	final BaseTileListActivity activity;
	
	TileItemLongClickListener(BaseTileListActivity owner){
		this.activity = owner;
	}
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		return activity.onItemLongClick((ListView) parent, view, position, id);
	}
}
