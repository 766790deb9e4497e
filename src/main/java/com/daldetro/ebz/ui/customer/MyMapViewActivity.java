/*
 * Shows a named position on a Mapbar MapActivity. The "position" extra is a "longitude,latitude"
 * string, converted to a microdegree GeoPoint, centered at zoom 8, and drawn with a bubble overlay
 * and a circle marker overlay. Any click handled by this listener, including the back button,
 * closes the screen; onDestroy clears the static mapActive flag.
 */
package com.daldetro.ebz.ui.customer;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.mapbar.android.maps.GeoPoint;
import com.mapbar.android.maps.MapActivity;
import com.mapbar.android.maps.MapController;
import com.mapbar.android.maps.MapView;
import com.mapbar.android.maps.MyLocationOverlay;
import com.daldetro.ebz.R;

public class MyMapViewActivity extends MapActivity implements View.OnClickListener {
	 MapView mapView;
	 MapController mapController;
	 GeoPoint geoPoint;
	 public Double longitude;
	 public Double latitude;
	 Drawable markerIcon;
	 BubbleOverlay markerOverlay;
	private String[] coordinates;
	public String name;
	private Button backButton;
	
	public static boolean mapActive = false;

	MyLocationOverlay locationOverlay = null;

	private void initMarkerOverlay() {
		markerIcon = this.getResources().getDrawable(R.drawable.defaultgoods3);
		markerOverlay = new BubbleOverlay(this,markerIcon);
		mapView.getOverlays().add(markerOverlay);
	}

	public void animateToPoint(GeoPoint newPoint) {
           mapController.animateTo(newPoint);
		}

	/**
	 * MapActivity requires this answer; false reports that no route is drawn on the map.
	 */
	protected boolean isRouteDisplayed(){
		return false;
	}

	public void onClick(View v) {
		switch(v.getId()){
		case R.id.bt_back_mymap_activity:
			finish();
			break;
		}
		// finish is also called after the switch, so a click on any view this listener is attached
		// to closes the activity.
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mymapview);
		
		
		backButton = (Button)findViewById(R.id.bt_back_mymap_activity);
		backButton.setOnClickListener(this);
		
		
		//获得Intent
	    Intent intent = getIntent();

        String position=intent.getStringExtra("position");
        name=intent.getStringExtra("name");
        coordinates = position.split(",");
        mapView = (MapView) findViewById(R.id.map_view);
    	mapView.setBuiltInZoomControls(true);
		mapController = mapView.getController();
		longitude=Double.parseDouble(coordinates[0]);
    	latitude=Double.parseDouble(coordinates[1]);
        // GeoPoint takes microdegrees: latitude 39.91 becomes 39910000 and longitude 116.40
        // becomes 116400000, with any fraction of a microdegree truncated.
        geoPoint = new GeoPoint((int)(latitude*1E6), (int)(longitude*1E6));
    	mapController.setCenter(geoPoint);
    	mapController.setZoom(8);
    	initMarkerOverlay();
    	Drawable p1 = getResources().getDrawable(R.drawable.circle);;
   		// A drawable must have bounds before it can be drawn, so the circle gets its intrinsic
   		// size before MarkerOverlay receives it.
   		p1.setBounds(0, 0, p1.getIntrinsicWidth(),p1.getIntrinsicHeight());
   		mapView.getOverlays().add(new MarkerOverlay(this,p1,this));
	}

	 @Override
	    protected void onDestroy()
	 	{
		 super.onDestroy();
		 mapActive = false;
		 }

    }
