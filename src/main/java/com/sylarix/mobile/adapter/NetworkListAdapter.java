/*
 * Shows a list of Network objects in a ChoiceAdapter with the list_item_nav2 layout and default
 * column ids, one row per Network's raw field array.
 */
package com.sylarix.mobile.adapter;

import android.content.Context;

import com.sylarix.mobile.bean.Network;

import java.util.ArrayList;
import java.util.List;
import com.sylarix.mobile.R;

/**
 * NetworkListAdapter
 */
public class NetworkListAdapter extends ChoiceAdapter {
	
	private List<Network>	networks;
	
	public NetworkListAdapter(Context context) {
		super(context, R.layout.list_item_nav2);
	}
	
	public List<Network> getNetworks() {
		return this.networks;
	}
	
	public void setNetworks(List<Network> networks) {
		this.networks = networks;
		List<String[]> datas = new ArrayList<String[]>();
		int rows = networks != null ? networks.size() : 0;
		if (rows > 0) {
			for (int i = 0; i < rows; i++) {
				datas.add(networks.get(i).getRawFields());
			}
		}
		// setRowList replaces the rows and, with default ids, takes the column count from the
		// first row; a null list gives no rows.
		this.setRowList(datas);
	}
}
