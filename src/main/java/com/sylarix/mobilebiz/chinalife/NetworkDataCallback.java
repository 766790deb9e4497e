/*
 * Turns one reply of network rows into Network objects for cityCode. With showDialog true, this is
 * a fresh load: it replaces the list for the current business type, refreshes the adapter, redraws
 * the markers and fills codeCache. With showDialog false, it appends the rows to the cache and
 * draws only the new markers. Failures are reported only when showDialog is true.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Context;
import android.view.View;

import com.sylarix.mobile.bean.Network;
import com.sylarix.mobile.net.BaseHttpCallback;

import java.util.ArrayList;
import java.util.List;

class NetworkDataCallback extends BaseHttpCallback {
	private final boolean showDialog;
	final NetworkList owner;
	private final String cityCode;

	NetworkDataCallback(NetworkList owner, Context context, boolean showProgress, String cityCode, boolean showDialog) {
		super(context, showProgress);
		this.owner = owner;
		this.cityCode = cityCode;
		this.showDialog = showDialog;
	}

	@Override
	public void onFailure(Object id, String message) {
		if (showDialog) {
			super.onFailure(id, message);
		}
	}

	@Override
	public void onSuccess(Object id, String[][] arguments) {
		super.onSuccess(id, arguments);
		// Business type 4 passes "01" to fromRows; every other type passes "02".
		List<Network> list = Network.fromRows(cityCode, owner.businessType == 4 ? "01" : "02", arguments);
		if (showDialog) {
			if (owner.businessType == 3) {
				owner.propList = list;
			} else if (owner.businessType == 4) {
				owner.lifeList = list;
			}
			owner.adapter.setNetworks(list);
			owner.adapter.notifyDataSetChanged();
			owner.clearMarkers();
			// Types "2" and "3" overwrite their cache entry on each load; other types keep a copy
			// of their first list and redraw from the cache afterwards.
			if ("2".equals(owner.currentType) || "3".equals(owner.currentType)) {
				owner.codeCache.put(owner.currentType, list);
				owner.drawMarkers(list);
			} else {
				if (!owner.codeCache.containsKey(owner.currentType)) {
					List<Network> all = new ArrayList<Network>();
					all.addAll(list);
					owner.codeCache.put(owner.currentType, all);
					owner.drawMarkers(list);
				} else {
					owner.drawMarkers(owner.codeCache.get(owner.currentType));
				}
			}
			if (owner.searchBar.getVisibility() == View.VISIBLE) {
				owner.initTitleBar();
			}
		} else {
			// This append path needs a codeCache entry for currentType to exist already, and only
			// the fresh-load path above creates one.
			owner.codeCache.get(owner.currentType).addAll(list);
			owner.drawMarkers(list);
		}
	}
}
