/*
 * Handles a tap on a marker's info window built by MarkerClickListener. When the marker's extra
 * info has detail set to Y, it opens NetworkDetail with the marker's Network record, and in every
 * case it then hides the info window.
 */
package com.sylarix.mobile;

import android.content.Intent;

import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.sylarix.mobile.bean.Network;
import com.sylarix.mobilebiz.chinalife.NetworkDetail;

class InfoWindowClickListener implements InfoWindow.OnInfoWindowClickListener{
	final MarkerClickListener owner;
	private final Marker marker;
	private final Network info;
	
	InfoWindowClickListener(MarkerClickListener owner, Marker marker, Network info){
		this.owner = owner;
		this.marker = marker;
		this.info = info;
	}
	@Override
	public void onInfoWindowClick() {
		// 跳转至详细页面
        if ("Y".equals(this.marker.getExtraInfo().getString("detail"))) {
            Intent intent = new Intent(owner.activity, NetworkDetail.class);
            // The extras named latitude and longitude carry the record's getRate and getFee
            // values.
            intent.putExtra("latitude", this.info.getRate());
            intent.putExtra("longitude", this.info.getFee());
            intent.putExtra("info", this.info);
            owner.activity.startActivity(intent);
        }
        this.owner.activity.baiduMap.hideInfoWindow();
	}
}
