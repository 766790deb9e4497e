/*
 * Filters the branch list as the user types: every text change rebuilds filtered from channels by
 * substring match on the name and installs a new BranchAdapter, so the visible list and item click
 * positions stay aligned.
 */
package com.daldetro.ebz.ui.branch;

import android.text.Editable;
import android.text.TextWatcher;

import com.daldetro.ebz.model.ServiceItem;

import java.util.ArrayList;

class ChannelSearchWatcher implements TextWatcher {

	final FengongsiChannelActivity activity;


	ChannelSearchWatcher(FengongsiChannelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.filtered = new ArrayList<ServiceItem>();
		// Reads the field rather than s, and concatenating with "" turns the Editable into a
		// String.
		String keyword = "" + activity.searchInput.getText();
		for (int i = 0; i < activity.channels.size(); i++) {
			if (activity.channels.get(i).getName().indexOf(keyword, 0) != -1)
				activity.filtered.add(activity.channels.get(i));
		}
		// An empty keyword matches every name, so both branches show the same items; the else
		// branch just passes channels itself.
		if (keyword.length() > 0) {
			activity.adapter = new BranchAdapter(activity.context, activity.filtered);
			activity.channelList.setAdapter(activity.adapter);
		} else {
			activity.adapter = new BranchAdapter(activity.context, activity.channels);
			activity.channelList.setAdapter(activity.adapter);
		}
	}

}
