// Stand-in for the map vendor's demo OverlayManager: puts a subclass's overlay options on the map and centres
// the map on them.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {
	private final BaiduMap baiduMap;
	private final List<Overlay> overlays = new ArrayList<Overlay>();

	public OverlayManager(BaiduMap baiduMap) {
		this.baiduMap = baiduMap;
	}

	public abstract List<OverlayOptions> getOverlayOptions();

	public final void addToMap() {
		baiduMap.overlays.removeAll(overlays);
		overlays.clear();
		for (OverlayOptions options : getOverlayOptions()) {
			overlays.add(baiduMap.addOverlay(options));
		}
	}

	/**
	 * Centres on the markers' mean point and leaves the zoom alone, unlike the SDK demo, which
	 * fits all markers' bounds in view.
	 */
	public void zoomToSpan() {
		double lat = 0, lng = 0;
		int n = 0;
		for (Overlay o : overlays) {
			if (o instanceof Marker) {
				lat += ((Marker) o).getPosition().latitude;
				lng += ((Marker) o).getPosition().longitude;
				n++;
			}
		}
		if (n > 0) {
			baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(lat / n, lng / n)));
		}
	}
}
