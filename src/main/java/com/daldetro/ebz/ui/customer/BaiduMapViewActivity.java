/*
 * Shows one named point on a Baidu map. The "position" extra is a "longitude,latitude" string; the
 * point is drawn as a marker through BaiduOverlayManager, with a text popup above it. Tapping the
 * marker replaces the popup with one that carries a click listener. The activity forwards its
 * pause, resume and destroy events to the MapView.
 */
package com.daldetro.ebz.ui.customer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.daldetro.ebz.R;
import com.daldetro.ebz.common.ui.SuperActivity;

public class BaiduMapViewActivity extends SuperActivity implements
		OnMarkerClickListener {
	private MapView mapView;
	BaiduMap baiduMap;
	private InfoWindow infoWindow;
	private String[] coordinates;
	private double longitude;
	private double latitude;
	private String name;
	private BaiduOverlayManager overlayManager;

	/**
	 * Adds the marker, zooms the map to fit the overlay, then opens a popup whose image is a
	 * Button rendered to a bitmap.
	 */
	@SuppressLint("NewApi")
	private void showMarker(double lat, double lng) {
		LatLng latLng = new LatLng(lat, lng);

		BitmapDescriptor bitmap = BitmapDescriptorFactory
				.fromResource(R.drawable.marker);
		MarkerOptions options = new MarkerOptions().position(latLng)
				.icon(bitmap).zIndex(9).draggable(false);

		overlayManager.addOption(options);
		overlayManager.addToMap();

		overlayManager.zoomToSpan();

		Button button = new Button(getApplicationContext());
		// The name is padded with three spaces on each side to widen the popup; the tap popup uses
		// the bare name.
		button.setText("   " + name + "   ");
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		button.setLayoutParams(layoutParams);
		button.setBackgroundResource(R.drawable.popup);
		button.setGravity(Gravity.CENTER);
		LatLng ll = new LatLng(lat, lng);
		// The y offset of -47 pixels lifts the popup above the marker icon instead of covering it;
		// a null listener means this first popup ignores taps.
		infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(button), ll, -47, null);
		baiduMap.showInfoWindow(infoWindow);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The map SDK must be initialized before a layout containing a MapView is inflated, so
		// this call comes first.
		SDKInitializer.initialize(getApplicationContext());

		setContentView(R.layout.baidu_mapview);

		super.onCreate(savedInstanceState);

		// 获得Intent
		Intent intent = getIntent();
		String position = intent.getStringExtra("position");
		name = intent.getStringExtra("name");

		// For "116.40,39.91", longitude becomes 116.40 and latitude 39.91; a missing extra, a
		// missing comma or a non-number throws here.
		coordinates = position.split(",");
		mapView = (MapView) findViewById(R.id.map_view);
		// 获取经度和纬度，将它们转换为double类型
		longitude = Double.parseDouble(coordinates[0]);
		latitude = Double.parseDouble(coordinates[1]);

		// This second lookup replaces the first, so the map, listener and lifecycle calls all use
		// the view with id baidu_map_view1.
		mapView = (MapView) findViewById(R.id.baidu_map_view1);
		baiduMap = mapView.getMap();
		baiduMap.setOnMarkerClickListener(this);
		baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

		overlayManager = new BaiduOverlayManager(this, baiduMap);
		
		// 显示Marker
		showMarker(latitude, longitude);
		// 设置地图比例尺
		MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(16.0f);
		// The zoom runs after showMarker, so it overrides the span zoom and the map ends at level
		// 16 around the point.
		baiduMap.animateMapStatus(msu);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}

	@Override
	public boolean onMarkerClick(Marker marker) {

		Button button = new Button(getApplicationContext());
		button.setText(name);

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		button.setLayoutParams(layoutParams);
		button.setBackgroundResource(R.drawable.popup);
		button.setGravity(Gravity.CENTER);

		MapInfoWindowClickListener listener = new MapInfoWindowClickListener(
				this);

		LatLng ll = marker.getPosition();
		infoWindow = new InfoWindow(
				BitmapDescriptorFactory.fromView(button), ll, -47, listener);
		baiduMap.showInfoWindow(infoWindow);

		// Returning false does not consume the tap, so the map's own marker handling still runs
		// after the popup is shown.
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

}
