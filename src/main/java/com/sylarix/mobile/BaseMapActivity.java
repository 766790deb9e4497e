/*
 * Activity base for map screens that wraps any content in a vertical layout with a title-bar
 * header, finds the MapView and its map, and runs location updates between resume and pause.
 * setContentView builds the wrapper and then calls initTitleBar, which reads the title and
 * right-button text from the starting intent. onContentChanged sets up the MapView only once, with
 * zoom 14 and a marker click listener. onResume installs map_layout when no MapView has been found
 * yet, then creates a new LocationClient each time; onPause stops the client and drops it. A tap
 * on the left title button calls onTitleBarAction and then always finishes the activity.
 */
package com.sylarix.mobile;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;

public class BaseMapActivity extends Activity implements View.OnClickListener {

	public Button leftButton;
	public Button rightButton;
	public TextView titleView;

	protected String title;
	protected View headerView;
	protected TextView statusView;
	protected TextView infoView;

	protected MapView mapView;
	protected BaiduMap baiduMap;
	InfoWindow infoWindow;
	/**
	 * Action codes passed to onTitleBarAction: LEFT_ACTION for the left title button, RIGHT_ACTION
	 * for the right one.
	 */
	public static final int LEFT_ACTION = 1;
	public static final int RIGHT_ACTION = 2;

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		// These views come from map_header; setContentView calls this method only after the header
		// has been added to the window, so the lookups find them.
		leftButton = (Button) findViewById(R.id.leftButton);
		rightButton = (Button) findViewById(R.id.rightButton);
		titleView = (TextView) findViewById(R.id.title);
		titleView.setBackgroundDrawable(null);
		// Both buttons start hidden; the call below shows the left one again, and shows the right
		// one only when the intent carries a right-button text.
		leftButton.setVisibility(View.INVISIBLE);
		rightButton.setVisibility(View.INVISIBLE);
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);

		Intent intent = getIntent();
		// The intent's "leftButton" extra goes in as leftText, which setTitleBarRightText does not
		// read; only "title" and "rightButton" change what is shown.
		setTitleBarRightText(intent.getStringExtra("leftButton"),
				intent.getStringExtra("title"),
				intent.getStringExtra("rightButton"));
	}

	/**
	 * 重置标题栏
	 */
	public void onTitleBarReset() {

	}

	/**
	 * 标题栏按钮点击事件
	 * 
	 * @param actionType
	 */
	protected void onTitleBarAction(int actionType) {

	}

	protected void setTitleWithLeftImage(int imageResID, String title) {
		setTitleBarText(imageResID, title, null);
	}

	/**
	 * Same as setTitleBarRightText, except that the left button's background comes from imageResID
	 * instead of the fixed back image.
	 */
	protected void setTitleBarText(int imageResID, String title,
			String rightText) {
		this.title = title;
		titleView.setText(title);

		if (rightText != null) {
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setText(rightText);
		}
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setBackgroundResource(imageResID);
	}

	/**
	 * Both buttons always become visible, with their backgrounds taken from the two resource IDs.
	 */
	protected void setTitleBarImages(int imageResID, String title, int rightImage) {
		this.title = title;
		titleView.setText(title);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setBackgroundResource(rightImage);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setBackgroundResource(imageResID);
	}

	protected void setTitle(String titleText) {
		setTitleBarRightText(null, titleText, null);
	}

	/**
	 * 设置标题
	 * 
	 * @param titleText
	 */
	protected void setTitleAndRightImage(String titleText, int rightImage) {
		setTitleBarRightImage(null, titleText, rightImage);
	}

	/**
	 * 设置标题
	 * 
	 * @param titleText
	 */
	protected void setTitleAndRightText(String titleText, String rightText) {
		setTitleBarRightText(null, titleText, rightText);
	}

	/**
	 * 设置标题
	 * 
	 * @param titleText
	 * @param rightImage
	 */
	protected void setTitleBarRightImage(String leftText, String titleText,
			int rightImage) {
		this.title = titleText;
		titleView.setText(titleText);
		// A rightImage of -1 means no right image: the right button keeps its current visibility,
		// which is INVISIBLE after initTitleBar unless an earlier call showed it.
		if (rightImage != -1) {
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setBackgroundResource(rightImage);
		}
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setBackgroundResource(R.drawable.title_button_back_image);
	}

	/**
	 * 设置标题
	 * 
	 * @param titleText
	 * @param rightText
	 */
	protected void setTitleBarRightText(String leftText, String titleText,
			String rightText) {
		this.title = titleText;
		titleView.setText(titleText);
		// With null rightText the right button is left as it is; a non-null text shows it.
		if (rightText != null) {
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setText(rightText);
		}
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setBackgroundResource(R.drawable.title_button_back_image);
	}

	/**
	 * 清空所有Marker
	 */
	public void clearMarkers() {
		// baiduMap is assigned in onContentChanged, so this works only after content containing a
		// MapView has been installed.
		baiduMap.clear();
	}

	/**
	 * 获取内部MapView控件
	 * 
	 * @return
	 */
	protected MapView getMapView() {
		return mapView;
	}

	@Override
	public void onClick(View v) {
		// Compares by identity against the two title-bar buttons; after the callback the left
		// button finishes the activity, while the right button only reports the action.
		if (v == leftButton) {
			onTitleBarAction(LEFT_ACTION);
			finish();
		} else if (v == rightButton) {
			onTitleBarAction(RIGHT_ACTION);
		}
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();
		// The null check makes the lookup and map setup run once; later content changes keep the
		// first MapView and its listener.
		if (mapView == null) {
			mapView = (MapView) findViewById(R.id.mapview);
			if (mapView == null)
				throw new RuntimeException(
						"Your content must have a MapView whose id attribute is 'mapview'");
			baiduMap = mapView.getMap();
			// Starts the map at zoom level 14 before the first redraw.
			MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(14);
			baiduMap.setMapStatus(u);
			mapView.invalidate();
			baiduMap.setOnMarkerClickListener(new MarkerClickListener(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Locks the screen to portrait for every map screen.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	@Override
	protected void onDestroy() {
		// Passes the activity's destroy, pause and resume lifecycle events on to the MapView, as
		// the map library requires.
		mapView.onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		// Stopping and clearing the client pairs with onResume building a new one, so repeated
		// resume and pause cycles never leave an extra client running.
		if (locClient != null) {
			locClient.stop();
			locClient = null;
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		// If a subclass set no content before onResume, map_layout is installed here; that goes
		// through the overridden setContentView and onContentChanged, which fill mapView before
		// the next line uses it.
		if (mapView == null) {
			setContentView(R.layout.map_layout);
		}
		mapView.onResume();
		// Each resume builds a client with GPS on, coordinate type "bd09ll", a scan span of 5000
		// and address details requested; the listener is registered before start so it gets the
		// first result.
		locClient = new LocationClient(this);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		option.setCoorType("bd09ll"); // 设置坐标类型
		option.setScanSpan(5000);
		option.setIsNeedAddress(true);
		locClient.setLocOption(option);
		locClient.registerLocationListener(locationListener); // 注册监听函数
		locClient.requestLocation();
		locClient.start();

		super.onResume();
	}

	/**
	 * One listener instance, built with this activity, is shared by every client that onResume
	 * creates.
	 */
	public LocationListener locationListener = new LocationListener(this);

	private LocationClient locClient;

	@Override
	public void setContentView(int layoutId) {
		// Inflates with no parent; the overload below sets the layout params and adds the title
		// header.
		View mapView = LayoutInflater.from(this).inflate(layoutId, null);
		setContentView(mapView);
	}

	@Override
	public void setContentView(View view) {
		// The wrapper stacks the header at full width and content height, then the content with
		// weight 1 so that it fills the remaining height.
		LinearLayout mainContainer = new LinearLayout(this);
		mainContainer.setOrientation(LinearLayout.VERTICAL);

		View header = LayoutInflater.from(this).inflate(R.layout.map_header,
				null);
		mainContainer.addView(header, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		params.weight = 1;
		view.setLayoutParams(params);
		mainContainer.addView(view);

		// super.setContentView triggers onContentChanged; initTitleBar runs afterwards, once the
		// header views are in the window.
		super.setContentView(mainContainer);
		initTitleBar();
	}

}
