/*
 * Applies a choice from the filter popup. Odd positions show the search bar and map icon and hide
 * the container; even positions do the reverse.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;
import android.widget.AdapterView;

class NetworkFilterItemClickListener implements AdapterView.OnItemClickListener {
	final NetworkList owner;

	NetworkFilterItemClickListener(NetworkList owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		owner.titleView.setText(owner.tabTitles[position]);
		owner.searchBar.setVisibility(position % 2 != 0 ? View.VISIBLE : View.GONE);
		owner.mapIcon.setVisibility(position % 2 != 0 ? View.VISIBLE : View.GONE);
		owner.container.setVisibility(position % 2 == 0 ? View.VISIBLE : View.GONE);
		// Positions 0 and 1 trigger title-bar action 3, and any later position triggers action 5.
		owner.onTitleBarAction(position < 2 ? 3 : 5);
	}
}
