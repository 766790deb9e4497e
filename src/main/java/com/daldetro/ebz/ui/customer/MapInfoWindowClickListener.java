/*
 * Hides the Baidu map's info window, through the activity's baiduMap field, when the user taps the
 * window.
 */
package com.daldetro.ebz.ui.customer;

import com.baidu.mapapi.map.InfoWindow.OnInfoWindowClickListener;

class MapInfoWindowClickListener implements OnInfoWindowClickListener {
	MapInfoWindowClickListener(BaiduMapViewActivity mapActivity) {
		this.mapActivity = mapActivity;
	}

	public void onInfoWindowClick() {
		mapActivity.baiduMap.hideInfoWindow();
	}

	final BaiduMapViewActivity mapActivity;
}
