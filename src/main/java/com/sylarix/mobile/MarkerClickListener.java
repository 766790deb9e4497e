/*
 * Opens an info window above a tapped map marker. It inflates the map_tip layout and fills its two
 * text views from the Network record stored under info in the marker's extra info, or blanks them
 * when none is stored. The view is then rendered into the window with an InfoWindowClickListener
 * attached for taps on it.
 */
package com.sylarix.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.sylarix.mobile.bean.Network;

class MarkerClickListener implements BaiduMap.OnMarkerClickListener{
	final BaseMapActivity activity;

	MarkerClickListener(BaseMapActivity owner){
		this.activity = owner;
	}
	
	@Override
	public boolean onMarkerClick(Marker marker) {
		LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View v = layoutInflater.inflate(R.layout.map_tip, null);
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Network info = (Network)marker.getExtraInfo().getParcelable("info");

        // The owning activity's infoView, statusView and infoWindow fields are overwritten on
        // every marker tap, so they refer to the latest window.
        activity.infoView = (TextView) v.findViewById(R.id.info);
        activity.statusView = (TextView) v.findViewById(R.id.status);
        if (info != null) {
            activity.infoView.setText(info.getNodeId());
            activity.statusView.setText(info.getNodeName());
        } else {
            activity.infoView.setText("");
            activity.statusView.setText("");
        }
        LatLng ll = marker.getPosition();
        InfoWindow.OnInfoWindowClickListener listener = new InfoWindowClickListener(this, marker, info);
        // The window sits at the marker's position, shifted by -47 on the y axis.
        activity.infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(v), ll, -47, listener);
        activity.baiduMap.showInfoWindow(activity.infoWindow);
        // Returning true reports the marker click as handled.
        return true;
	}
}
