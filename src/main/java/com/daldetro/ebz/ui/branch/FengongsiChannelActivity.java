/*
 * Lists branch service channels for a city and lets the user search and open them. onCreate builds
 * an empty adapter, binds the city button, item click and search listeners, then loadInitialCity
 * resolves a city code and starts ServiceListTask. ChannelResultListener fills channels and
 * filtered, ChannelSearchWatcher rebuilds filtered on typing, and a city picked under request code
 * 1 reloads the list.
 */
package com.daldetro.ebz.ui.branch;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.app.AppPrefs;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.model.ServiceItem;
import com.daldetro.ebz.task.ServiceListTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FengongsiChannelActivity extends SuperActivity{

	Context context;
	private Button cityButton;
	
	
	ListView channelList;
	List<ServiceItem> channels;
	List<ServiceItem> filtered;
	BranchAdapter adapter;
	EditText searchInput;

	
	
	/**当前城市代码*/
	String cityCode = AppContext.getCityInfo().getCityCode();
	
	private void initViews() {
		searchInput = (EditText) findViewById(R.id.branch_search_input);
		cityButton = (Button) findViewById(R.id.branch_city_button);
		channelList = (ListView) findViewById(R.id.branch_channel_list);
		channels = new ArrayList<ServiceItem>();
	}
	
	/**
	 * 加载网点信息
	 * 
	 * @param cityCode
	 */
	private void loadChannels(String cityCode) {
		ServiceListTask task = new ServiceListTask(context,
				new ChannelResultListener(this));
		task.execute(cityCode);
	}

	private void bindCityButton() {
		cityButton.setOnClickListener(new CityPickClickListener(this));
	}
	
	/**
	 * 绑定网点列表事件
	 */
	private void bindItemClick() {
		channelList.setOnItemClickListener(new ChannelItemClickListener(this));
	}

	/**
	 * 绑定搜索事件
	 */
	private void bindSearch() {
		searchInput.addTextChangedListener(new ChannelSearchWatcher(this));
	}
	
	private void loadInitialCity() {
		String currentCityCode = AppContext.getCityInfo().getCityCode();
		String currentCityName = AppContext.getCityInfo().getCityName();
		// When only the city name is known, the code is looked up in the local city table by name
		// prefix, taking column 0 of the first row; the cursor is closed whether or not a row was
		// found.
		if (currentCityCode == null && currentCityName != null &&
				AppPrefs.isCusCenterCityTableCreated()) {
			Cursor cursor = AppContext.getDbHelper()
					.queryCitiesByPrefix(currentCityName);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					currentCityCode = cursor.getString(0);
				}
				cursor.close();
			}
		}
		// A null or empty code after the lookup falls back to a fixed code and name, which are
		// also written back to AppContext.
		if (TextUtils.isEmpty(currentCityCode)) {
			currentCityCode = "11000000";
			AppContext.getCityInfo().setCityCode(currentCityCode);
			AppContext.getCityInfo().setCityName("北京");
			
		}
		cityCode = currentCityCode;
		loadChannels(cityCode);
	}
	
	/**
	 * 网点列表加载结果的处理
	 * 
	 * @param result
	 */
	public void onChannelsLoaded(ApiResult result) {
		// On success only channels and the adapter change; filtered keeps its earlier list.
		if (result.isSuccess()) {
			channels = (List<ServiceItem>) result.getPayload();
			adapter.setItems(channels);
		} else {
			ToastUtils.show(this, result.getErrorMessage(), ResultType.WRONG);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1:
			// Request 1 is the city picker; a result with no code extra keeps the current city and
			// list.
			if (data != null) {
				if (data.getStringExtra("code") != null) {
					cityCode= data.getStringExtra("code");
					loadChannels(cityCode);
				}
			}
			break;
		default:
			break;
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.wyj_activity_channel);
		super.onCreate(savedInstanceState);
		context = this;
		
		initViews();
		// channels is still the empty list from initViews, so the list starts empty until results
		// arrive.
		adapter = new BranchAdapter(context, channels);
		channelList.setAdapter(adapter);
		
		bindCityButton();
		bindItemClick();
		bindSearch();
		
		loadInitialCity();
	}
	
	
}
