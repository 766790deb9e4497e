/*
 * Reports network connectivity for the Context given at construction, by asking the system
 * ConnectivityManager.
 */
package com.daldetro.ebz.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

	private Context context;

	public NetworkUtils(Context context) {
		this.context = context;
	}

	/**
	 * 检查网络连接
	 */
	public Boolean isNetworkConnected() {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// The result is true only when there is an active network and it reports connected; with
		// no active network info is null and the result is false.
		boolean net = (info != null) && info.isConnected();
		NetworkInfo mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		boolean bmobile = mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED;
		NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		boolean bwifi = wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED;
		return net;
	}
}
