/*
 * Opens FengongsiApplicationActivity for the tapped branch service, passing its name, url and id
 * as the extras that activity reads in onCreate.
 */
package com.daldetro.ebz.ui.branch;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.daldetro.ebz.model.ServiceItem;

class ChannelItemClickListener implements AdapterView.OnItemClickListener{

	final FengongsiChannelActivity activity;
	
	ChannelItemClickListener(FengongsiChannelActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity.context, FengongsiApplicationActivity.class);
		// Indexes filtered rather than channels, so the position matches the list the adapter
		// shows, which ChannelResultListener and ChannelSearchWatcher keep in step.
		ServiceItem item = activity.filtered.get(position);
		intent.putExtra("name", item.getName());
		intent.putExtra("url", item.getUrl());
		intent.putExtra("app_id", item.getId());
		activity.startActivity(intent);
		
	}

}
