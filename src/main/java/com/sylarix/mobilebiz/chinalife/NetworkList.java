/*
 * Shows insurance branches for two business types, property and life, as a list and as Baidu map
 * markers, with the area chosen from the device location or from a dialog. Start-up and each type
 * switch go through fetchAreas, which reads a week-fresh area table from the BizPreferences cache
 * or requests it through AppConfig. selectArea then records the parent code and either matches the
 * location against the table or opens the area dialog. A city match calls loadNetworks, while a
 * province-only match recurses one level deeper through fetchAreas. The parallel arrays
 * parentTypes and selectedArea hold per-type state, index 0 for property and 1 for life.
 */
package com.sylarix.mobilebiz.chinalife;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.sylarix.mobile.BaseMapActivity;
import com.sylarix.mobile.CustomApplication;
import com.sylarix.mobile.adapter.NetworkListAdapter;
import com.sylarix.mobile.bean.Network;
import com.sylarix.mobile.datastore.BizPreferences;
import com.sylarix.mobile.net.AppConfig;
import com.sylarix.mobile.util.AppInitializer;
import com.sylarix.mobile.util.DateUtil;
import com.sylarix.mobile.widget.ChoiceDialog;
import com.sylarix.mobile.widget.PopupListMenu;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Branch List (Property & Life)
 */
public class NetworkList extends BaseMapActivity {

	/**
	 * Refresh icon on the map panel; initTitleBar makes it visible together with the map, and
	 * onCreate attaches its click listener.
	 */
	ImageView mapIcon;
	/** 地图面板（网点地图时显示） */
	View searchBar;
	View container;
	/**
	 * Area tables keyed by "Prop" or "Life" plus a parent code, each with a sibling key ending in
	 * ".date" that records the day it was saved.
	 */
	private BizPreferences cache;

	/**
	 * @see #TYPE_PROP
	 * @see #TYPE_LIFE
	 */
	int businessType = 3;
	/**
	 * Parent code of the area table in use; the top-level codes "3" and "2" come from onCreate,
	 * reload and the tab actions, and initTitleBar skips them.
	 */
	String currentType;
	/** Last parent code chosen for property (index 0) and life (index 1). */
	private String[] parentTypes = { "3", "2" };

	protected ListView listView;
	protected NetworkListAdapter adapter;
	protected List<Network> propList;
	protected List<Network> lifeList;
	protected BDLocation location;

	private CustomApplication app;

	/**
	 * Code and display name of the last chosen area per type, restored onto rightButton when the
	 * user switches back to that type.
	 */
	String[][] selectedArea = { { "", "" }, { "", "" } };
	/**
	 * True makes selectArea match the device location automatically; the area action sets it false
	 * so the next table opens the dialog instead.
	 */
	private boolean pickFromList = true;
	/**
	 * Parent codes whose sibling areas initTitleBar has already loaded, each followed by ';', so
	 * the same parent is not loaded twice.
	 */
	private StringBuilder loadedCodes = new StringBuilder();
	Map<String, List<Network>> codeCache = new HashMap<String, List<Network>>();

	public static final int TAB_PROP_LIST = 3;
	public static final int TAB_PROP_MAP = 4;
	public static final int TAB_LIFE_LIST = 5;
	public static final int TYPE_PROP = 3;
	public static final int TYPE_LIFE = 4;

	public static final int STATE_INITIAL = 1;
	public static final int STATE_REFRESH = 2;

	protected final String[] tabTitles = { "财险网点列表", "财险网点地图", "寿险网点列表",
			"寿险网点地图" };
	BitmapDescriptor markerIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.icon_marka);

	/**
	 * The businessType parameter is the parent code of the table, not the field of the same name;
	 * it is stored as currentType and as the current type's entry in parentTypes before matching
	 * or the dialog runs.
	 */
	void selectArea(int status, String businessType, String[][] areas) {

		currentType = businessType;
		parentTypes[this.businessType == TYPE_PROP ? 0 : 1] = businessType;

		if (pickFromList) {
			applyDefaultArea(status, areas);
		} else {
			showAreaDialog(status, areas);
		}
	}

	private void showAreaDialog(int status, String[][] areas) {
		ChoiceDialog dlg = ChoiceDialog.create(this, "地区");
		NetworkSelectCallback callback = new NetworkSelectCallback(this, areas,
				status);
		dlg.setItems(areas).setCallback(callback).show();
	}

	/**
	 * Requests the branches under cityCode with eight named columns; centerMarker goes to the
	 * callback twice, and initTitleBar passes false when it loads sibling areas in bulk.
	 */
	void loadNetworks(String cityCode, boolean centerMarker) {

		AppConfig.request(this, "network", "getComCodeNetMess",
				new String[][] { { "ComCode", cityCode } }, new String[] {
						"NAME", "ADDR", "TYPE", "LEVEL", "LATITUDE",
						"LONGITUDE", "WORKTIME", "PHONE" },
				new NetworkDataCallback(this, this, centerMarker, cityCode,
						centerMarker));
	}

	/**
	 * Adds one marker per branch, reading latitude from getRateValue and longitude from
	 * getFeeValue; a branch where either value is 0 gets no marker.
	 */
	void drawMarkers(List<Network> list) {
		for (int i = 0, len = list.size(); i < len; i++) {
			Network network = list.get(i);
			LatLng position;
			double lat = network.getRateValue();
			double lng = network.getFeeValue();
			if (lat != 0 && lng != 0) {
				position = new LatLng(lat, lng);

				MarkerOptions ooA = new MarkerOptions().position(position)
						.icon(markerIcon);

				Marker marker = (Marker) baiduMap.addOverlay(ooA);
				Bundle extraInfo = new Bundle();
				// The marker carries the branch and a "detail" flag in its extra bundle, so code
				// holding the marker can recover the branch.
				extraInfo.putParcelable("info", network);
				extraInfo.putString("detail", "Y");
				marker.setExtraInfo(extraInfo);

				// Only the first entry recenters the map, and only if it has coordinates; a list
				// whose first entry has a 0 coordinate leaves the view where it was.
				if (i == 0) {
					MapStatusUpdate u = MapStatusUpdateFactory
							.newLatLng(position);
					baiduMap.animateMapStatus(u);
				}
			}
		}
	}

	/**
	 * Uses the cached table when hasFreshCache reports it under a week old and hands it straight
	 * to selectArea; otherwise requests Code, CodeName and NextFlag rows for areaCode and leaves
	 * the rest to NetworkListCallback.
	 */
	void fetchAreas(int status, String areaCode) {

		String prefix = businessType == TYPE_PROP ? "Prop" : "Life";
		String cacheKey = prefix + areaCode;

		if (hasFreshCache(cacheKey)) {
			String[][] areas = loadCachedAreas(cacheKey);
			selectArea(status, areaCode, areas);
		} 
		else {
			AppConfig.request(this, "network", "getComCode",
					new String[][] { { "ComCode", areaCode } }, new String[] {
							"Code", "CodeName", "NextFlag" },
					new NetworkListCallback(this, this, areaCode, status));
		}
	}

	/**
	 * Refreshes location from the application when one exists, then scans the table: a city match
	 * wins at once, and a province match is remembered, the last one winning. For example, a city
	 * of "北京市" starts with the area name "北京", so that row is selected and its branches are
	 * loaded.
	 */
	private void applyDefaultArea(int status, String[][] areas) {

		if (app != null) {
			location = app.getLocation();
		}

		if (location != null) {
			String provinceName = location.getProvince();
			String cityName = location.getCity();
			// A null table counts as empty, so neither match can happen.
			int len = areas == null ? 0 : areas.length;

			int bak = -1;
			for (int i = 0; i < len; i++) {

				String name = areas[i][1];
				String code = areas[i][0];

				if (cityName.startsWith(name)) {
					rightButton.setText(name);
					rightButton.setTag(code);
					selectedArea[businessType == TYPE_PROP ? 0 : 1] = new String[] {
							code, name };
					loadNetworks(code, true);
					return;
				} 
				else if (provinceName.startsWith(name)) {
					bak = i;
				}
			}

			// With only a province match, that province is selected and its own sub-areas are
			// fetched, so the next pass through this method can match the city one level down.
			if (bak != -1) {
				String name = areas[bak][1];
				String code = areas[bak][0];
				rightButton.setText(name);
				rightButton.setTag(code);
				selectedArea[businessType == TYPE_PROP ? 0 : 1] = new String[] {
						code, name };
				fetchAreas(STATE_REFRESH, code);
			} 
			else {
				// Nothing matched: a refresh reloads the area rightButton already holds, while an
				// initial load loads nothing.
				if (status == STATE_REFRESH) {
					loadNetworks((String) rightButton.getTag(), true);
				}
			}
		}
		// 定位失败后，使用默认的北京地区
		else {
			String defaultCode;
			if (businessType == TYPE_PROP) {
				defaultCode = "3110000";
			} else {
				defaultCode = "2110000";
			}
			selectedArea[businessType == TYPE_PROP ? 0 : 1] = new String[] {
					defaultCode, "北京" };
			rightButton.setText("北京");
			rightButton.setTag(defaultCode);
			loadNetworks(defaultCode, true);
		}
	}

	/**
	 * Shows the map panel. The first time a non-top-level parent is seen, it also loads branches
	 * for each area in that parent's cached table, except the area already on rightButton, without
	 * recentering the map.
	 */
	final void initTitleBar() {
		if (!"2".equals(currentType) && !"3".equals(currentType)) {
			if (loadedCodes.toString().indexOf(currentType + ";") == -1) {
				loadedCodes.append(currentType).append(";");

				String prefix = businessType == TYPE_PROP ? "Prop" : "Life";
				String cacheKey = prefix + currentType;
				String[][] areas = loadCachedAreas(cacheKey);

				for (int i = 0; i < areas.length; i++) {
					String areaCode = areas[i][0];
					// 已选地区已经加载过，不能再次加载
					if (!areaCode.equals(rightButton.getTag())) {
						loadNetworks(areaCode, false);
					}
				}
			}
		}

		mapView.setVisibility(View.VISIBLE);
		mapIcon.setVisibility(View.VISIBLE);
	}

	/**
	 * Action 2 opens the area dialog starting from the current type's top level; 3 and 5 switch to
	 * property or life.
	 */
	@Override
	protected void onTitleBarAction(int action) {

		// pick an area from the dialog
		if (action == 2) {
			pickFromList = false;
			fetchAreas(STATE_INITIAL, businessType == TYPE_PROP ? "3" : "2");
			com.calnenix.mobile.analytics.i.G();
		// switch to property branches
		} else if (action == 3) {
			businessType = TYPE_PROP;

			// A list already in memory is restored with the type's saved parent code and area, and
			// its markers are redrawn; when the map is showing, initTitleBar runs again.
			if (propList != null) {
				currentType = parentTypes[0];
				rightButton.setText(selectedArea[0][1]);
				rightButton.setTag(selectedArea[0][0]);

				adapter.setNetworks(propList);
				adapter.notifyDataSetChanged();

				clearMarkers();
				drawMarkers(propList);

				if (mapView.getVisibility() == View.VISIBLE) {
					initTitleBar();
					com.calnenix.mobile.analytics.i.D();
				} else {
					com.calnenix.mobile.analytics.i.C();
				}
			} else {
				// First visit to this type: fetch its top-level areas and match them to the
				// location.
				pickFromList = true;
				fetchAreas(STATE_INITIAL, "3");
			}
		// switch to life branches
		} else if (action == 5) {
			businessType = TYPE_LIFE;

			if (lifeList != null) {
				currentType = parentTypes[1];
				rightButton.setText(selectedArea[1][1]);
				rightButton.setTag(selectedArea[1][0]);

				adapter.setNetworks(lifeList);
				adapter.notifyDataSetChanged();

				clearMarkers();
				drawMarkers(lifeList);

				if (mapView.getVisibility() == View.VISIBLE) {
					initTitleBar();
					com.calnenix.mobile.analytics.i.F();
				} else {
					com.calnenix.mobile.analytics.i.E();
				}
			} else {
				pickFromList = true;
				fetchAreas(STATE_INITIAL, "2");
			}
		}
	}

	/**
	 * Writes the table and the current date under key and key + ".date" in one edit; a null or
	 * empty table leaves the cache untouched, so an older entry survives.
	 */
	public void saveAreas(String key, String[][] flat) {
		if (flat != null && flat.length > 0) {
			cache.beginEdit();
			String dtString = DateUtil.getCurrentDate();
			cache.putString(key + ".date", dtString);
			cache.putString(key, DateUtil.joinTable(flat));
			cache.commit();
		}
	}

	/**
	 * Fresh means the key exists and its saved date plus one week is not before now; a table saved
	 * six days ago is fresh, one saved eight days ago is not.
	 */
	public boolean hasFreshCache(String key) {

		boolean isFresh = true;

		if (cache.contains(key)) {
			Date cacheDate = DateUtil.parseDate(
					cache.getString(key + ".date"), "yyyy-MM-dd");
			Date nextUpdate = DateUtil.addWeeks(cacheDate, 1);
			if (nextUpdate.compareTo(new Date()) < 0) {
				isFresh = false;
			}
		} else {
			isFresh = false;
		}

		return isFresh;
	}

	/**
	 * Reads the string format that saveAreas writes with DateUtil.joinTable back into rows.
	 */
	public String[][] loadCachedAreas(String key) {
		String table = cache.getString(key);
		return DateUtil.splitTable(table);
	}

	/**
	 * Builds the list, the title-bar dropdown of the four tab titles and the map refresh icon,
	 * then starts the property flow because businessType begins at TYPE_PROP.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		com.calnenix.mobile.analytics.n.a(this);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_network_list);

		setTitleBarRightText("首页", tabTitles[0], "地区");
		com.calnenix.mobile.analytics.i.B();
		cache = new BizPreferences(this, "network_comlist");

		container = findViewById(R.id.root_container);
		View refreshMap = findViewById(R.id.ll_map_stream);
		refreshMap.setVisibility(View.VISIBLE);

		listView = (ListView) findViewById(R.id.network_listview);
		adapter = new NetworkListAdapter(this);
		listView.setAdapter(adapter);
		listView.setBackgroundDrawable(null);
		listView.setOnItemClickListener(new NetworkItemClickListener(this));

		PopupListMenu menu = new PopupListMenu(this);
		menu.addItems(tabTitles);

		Drawable icon = getResources().getDrawable(R.drawable.ic_arrow_dowm);
		titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon,
				null);
		titleView
				.setOnClickListener(new NetworkFilterShowListener(this, menu));

		menu.setOnDismissListener(new NetworkFilterDismissListener(this));
		menu.setItemClickListener(new NetworkFilterItemClickListener(this));

		// Without a CustomApplication, app stays null and applyDefaultArea relies on the location
		// field alone.
		if (getApplication() instanceof CustomApplication) {
			app = (CustomApplication) getApplication();
		} else {
			AppInitializer.init(this, new NetworkLocationListener(this));
		}

		// searchBar is only a second reference to the map view.
		searchBar = mapView;
		mapIcon = (ImageView) findViewById(R.id.map_refresh);
		mapIcon.setOnClickListener(new NetworkRefreshClickListener(this));

		fetchAreas(STATE_INITIAL, businessType == TYPE_PROP ? "3" : "2");
	}

	/** 按当前位置重新选择地区并加载网点 */
	void reload() {
		// Refresh status means an unmatched location reloads the current area instead of doing
		// nothing.
		pickFromList = true;
		fetchAreas(STATE_REFRESH, businessType == TYPE_PROP ? "3" : "2");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The shared marker icon is released here, so drawMarkers must not run after destruction.
		markerIcon.recycle();
	}
}
