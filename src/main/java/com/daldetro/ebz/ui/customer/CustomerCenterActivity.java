/*
 * Lists service centers for one city and lets the user search, open a center or switch city. On
 * create, the adapter is bound to an empty list, and then a city code is settled: the stored one,
 * a database match on the stored city name, or a fixed default. That code is sent to
 * ServiceCenterQueryTask. onCityListLoaded swaps the returned centers into the adapter, and a city
 * picked on another screen, returned under request code 1, triggers a new query.
 */
package com.daldetro.ebz.ui.customer;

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
import com.daldetro.ebz.model.ServiceCenter;
import com.daldetro.ebz.task.ServiceCenterQueryTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerCenterActivity extends SuperActivity{
	EditText searchEdit;
	private Button searchButton;
	ListView listView;
	List<ServiceCenter> allClaimCities;
	/**
	 * Initialized when the instance is constructed, before onCreate; loadInitialCity later
	 * overwrites it with the code it settles on.
	 */
	String currentCode = AppContext.getLocationStore().getCityCode();
	CustomerAdapter resultAdapter;
	List<ServiceCenter> resultList;
	
	private void initViews(){
		searchEdit = (EditText) findViewById(R.id.et_search_all_customer);
		searchButton = (Button)findViewById(R.id.bt_search_all_customer);
		listView = (ListView)findViewById(R.id.lv_result_all_customer);
		resultList = new ArrayList<ServiceCenter>();
	}
	
	private void loadServiceCenters(String cityCode){
		new ServiceCenterQueryTask(this,
				new CustomerListCallback(this))
				.execute(cityCode);
	}
	
	private void bindListeners(){
		searchButton.setOnClickListener(new CustomerListClickListener(this));
	}
	
	private void bindItemListener(){
		listView.setOnItemClickListener(new CustomerItemClickListener(this));
	}
	
	private void bindSearchWatcher(){
		searchEdit.addTextChangedListener(new CustomerSearchWatcher(this));
	}
	
	private void loadInitialCity(){
		String code = AppContext.getLocationStore().getCityCode();
		String name = AppContext.getLocationStore().getCityName();
		// The database is consulted only when a name is stored without a code and the city table
		// exists; the first column of the first matching row is used.
		if(code == null && name != null && AppPrefs.isCusCenterCityTableCreated()){
			Cursor c = AppContext.getDatabase().queryCitiesByPrefix(name);
			if(c != null){
				if(c.moveToFirst()){
					code = c.getString(0);
				}
				c.close();
			}
		}
		
		// 如果读取不到城市代码，默认显示北京的客服中心
		if(TextUtils.isEmpty(code)){
			code = "11000000";
			// The default code and name are written back to the location store, so later screens
			// see the same city.
			AppContext.getLocationStore().setCityCode(code);
			AppContext.getLocationStore().setCityName("北京");
		}
		
		currentCode = code;
		loadServiceCenters(currentCode);
	}
	

	public void onCityListLoaded(ApiResult result){
		if(result.isSuccess()){
			// The payload is cast without checking, so it must be a list of ServiceCenter; on
			// failure the old list stays and an error toast is shown.
			resultList = (List<ServiceCenter>)result.getPayload();
			resultAdapter.setItems(resultList);
			
		}else{
			ToastUtils.show(this, result.getErrorMessage(), ResultType.WRONG);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		switch(requestCode){
		case 1:
			// A result with no data or no "code" extra, for example when the picker is backed out
			// of, leaves the current city and list as they are.
			if(data != null && data.getStringExtra("code") != null){
				currentCode = data.getStringExtra("code");
				loadServiceCenters(currentCode);
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.all_customer);
		super.onCreate(savedInstanceState);
		initViews();
		// The adapter must exist before loadInitialCity starts the query, because the result is
		// pushed into it through setItems.
		resultAdapter = new CustomerAdapter(this, resultList);
		listView.setAdapter(resultAdapter);
		bindListeners();
		bindItemListener();
		bindSearchWatcher();
		
		loadInitialCity();
	}
	
}
