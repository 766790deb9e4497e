/*
 * Shows one service outlet passed in the intent under the info key. It fills in the outlet's id,
 * type, name, hours, area and a star rating, and drops a pin on the map at its coordinates. The
 * rating is parsed from getCity(), and latitude and longitude come from getRateValue() and
 * getFeeValue(). When either coordinate is zero, the map is hidden and a default image is shown
 * instead.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.sylarix.mobile.BaseMapActivity;
import com.sylarix.mobile.bean.Network;

public class NetworkDetail extends BaseMapActivity {

	BitmapDescriptor markerIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.map_pin_blue);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_network_detail);
		setTitleBarRightText("服务网点", "网点详情", null);

		// The intent must carry a Network under info; every read below dereferences it without a
		// check.
		Network network = getIntent().getParcelableExtra("info");

		TextView network_number = (TextView) findViewById(R.id.network_number);
		network_number.setText(network.getNodeId());
		TextView network_number_type = (TextView) findViewById(R.id.network_number_type);
		network_number_type.setText(network.getType());
		TextView network_number_name = (TextView) findViewById(R.id.network_number_name);
		network_number_name.setText(network.getNodeName());
		String level = network.getLevel();
		if (level!=null&&level.length() > 0) {
			// Drops double-space runs and starts the Saturday and Sunday hours on new lines; for
			// example, "9:00-17:00  周六9:00" becomes "9:00-17:00", a newline, then "周六9:00".
			level = level.replaceAll("  ", "").replace("周六", "\n周六").replace("周日", "\n周日");
		}
		TextView network_number_level = (TextView) findViewById(R.id.network_number_level);
		network_number_level.setText(level);
		TextView network_number_area = (TextView) findViewById(R.id.network_number_area);
		// Gets the same Saturday line break, and full-width colons become ASCII colons; a null
		// province would throw here.
		network_number_area.setText(network.getProvince().replace("周六", "\n周六")
				.replace("：", ":"));
		RatingBar rating_rb = (RatingBar) findViewById(R.id.rating_rb);
		String city = network.getCity();
		// An empty or null city becomes "0", which gives zero stars. "4" shows four stars, all
		// filled, while a value such as "3.5" makes Integer.parseInt throw.
		if("".equals(city)||city==null){
			city="0";
		}
		rating_rb.setNumStars(Integer.parseInt(city));
		rating_rb.setRating(Float.parseFloat(city));
		double latitude = network.getRateValue();
		double longitude = network.getFeeValue();
		// A zero in either coordinate is treated as having no location.
		if (latitude == 0 || longitude == 0) {
			findViewById(R.id.map).setVisibility(View.GONE);
			findViewById(R.id.center).setBackgroundResource(
					R.drawable.map_default);
		} else {
			if (!(latitude == 0) && !(longitude == 0)) {
				LatLng point = new LatLng(latitude, longitude);

				// The zoom is set to 14 first, then the camera animates to the pin, so it ends
				// centred on the outlet at that zoom.
				MapStatusUpdate status = MapStatusUpdateFactory.zoomTo(14);
				baiduMap.setMapStatus(status);

				OverlayOptions option = new MarkerOptions().position(point)
						.icon(markerIcon);

				Marker marker = (Marker) baiduMap.addOverlay(option);
				Bundle extraInfo = new Bundle();
				// The marker keeps the outlet and a detail flag of "N" in its extra-info bundle.
				extraInfo.putParcelable("info", network);
				extraInfo.putString("detail", "N");
				marker.setExtraInfo(extraInfo);

				MapStatusUpdate update = MapStatusUpdateFactory
						.newLatLng(point);
				baiduMap.animateMapStatus(update);
			}
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
