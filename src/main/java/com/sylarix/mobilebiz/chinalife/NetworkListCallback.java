/*
 * Handles an area-list reply. It saves the rows under "Prop" (business type 3) or "Life" (any
 * other type) plus key, then shows them at level index. Example: key "110" with type 3 is saved as
 * "Prop110".
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Context;

import com.sylarix.mobile.net.BaseHttpCallback;

class NetworkListCallback extends BaseHttpCallback {
	private final String key;
	final NetworkList owner;
	private final int index;

	NetworkListCallback(NetworkList owner, Context context, String key, int index) {
		super(context);
		this.owner = owner;
		this.key = key;
		this.index = index;
	}

	@Override
	public void onSuccess(Object id, String[][] results) {
		super.onSuccess(id, results);
		owner.saveAreas((owner.businessType == 3 ? "Prop" : "Life") + key, results);
		owner.selectArea(index, key, results);
	}

}
