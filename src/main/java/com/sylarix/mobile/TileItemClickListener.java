/*
 * Forwards item clicks to the owning BaseTileListActivity's onItemClick with the same position and
 * id; the parent must be a ListView or the cast fails.
 */
package com.sylarix.mobile;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

class TileItemClickListener implements AdapterView.OnItemClickListener{
	final BaseTileListActivity activity;
	
	TileItemClickListener(BaseTileListActivity owner){
		this.activity = owner;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		this.activity.onItemClick((ListView)parent, view, position, id);
	}
}
