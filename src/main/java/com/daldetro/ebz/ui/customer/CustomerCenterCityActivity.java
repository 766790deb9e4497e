/*
 * Lists the cities that have service centers, with a tappable A–Z index beside the list.
 * CityListTask loads the cities; onCityListLoaded puts the current city at the top, builds
 * CityListAdapter and takes its letter-to-position map. It then sizes and builds the index column
 * once. Search text, the query button and item taps are handled by separate listener classes that
 * share this activity's fields.
 */
package com.daldetro.ebz.ui.customer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.model.CityEntry;
import com.daldetro.ebz.task.CityListTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CustomerCenterCityActivity extends SuperActivity{
	public static final String CURRENT_CITY = "当前城市";
	EditText searchEdit;
	HashMap<String, Integer> indexMap;
	List<CityEntry> cities;
	List<CityEntry> filteredCities;
	CityListAdapter cityAdapter;
	ListView cityListView;
	LinearLayout indexContainer;
	TextView hintView;
	String currentCode;
	int itemHeight;
	/**
	 * There are 22 index letters; I, O, U and V are absent, so the adapter's index map only covers
	 * these letters.
	 */
	String[] letters = {"A", "B", "C", "D", "E", "F","G", "H", "J","K", "L", "M", "N", "P", "Q", "R" ,"S" , "T" , "W" ,  "X","Y" , "Z"};
	boolean active =  false;
	private boolean indexBuilt = false;
	
	private void initViews(){
		cityListView = (ListView) findViewById(R.id.lv_city_list);
		searchEdit = (EditText)findViewById(R.id.et_search_all_customer);
		indexContainer = (LinearLayout) findViewById(R.id.index);
		// Alpha 00 makes the index column fully transparent over the list.
		indexContainer.setBackgroundColor(Color.parseColor("#00ffffff"));
		hintView = (TextView)findViewById(R.id.tv_hint);
		hintView.setVisibility(View.INVISIBLE);
		
		indexMap = new HashMap<String, Integer>();
		filteredCities = new ArrayList<CityEntry>();
		findViewById(R.id.bt_search_query).setOnClickListener(new CityQueryClickListener(this));
	}
	
	private void bindItemListener(){
		cityListView.setOnItemClickListener(new CityItemClickListener(this));
	}
	
	private void bindSearchWatcher(){
		searchEdit.addTextChangedListener(new CitySearchWatcher(this));
	}
	
	public void buildIndexLetters(){
		// The flag is set first so that a later successful load does not append a second set of
		// letters.
		indexBuilt = true;
		// One params object is shared by all letters, so itemHeight must already be computed, as
		// onCityListLoaded does, before this runs.
		LinearLayout.LayoutParams params =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, itemHeight);
		
		for(int i = 0; i < letters.length; i++){
			//每个字母都采用新的实例
			TextView textView = new TextView(this);
			textView.setLayoutParams(params);
			textView.setText(letters[i]);
			textView.setPadding(10, 0, 10, 0);
			indexContainer.addView(textView);
			indexContainer.setOnTouchListener(new IndexTouchListener(this));
		}
	}
	
	public void onCityListLoaded(ApiResult result){
		if(result.isSuccess()){
			cities = (List<CityEntry>)result.getPayload();
			
			//在城市列表首项添加当前城市
			if(!TextUtils.isEmpty(currentCode)){
				cities.add(0, new CityEntry(CURRENT_CITY, CURRENT_CITY, CURRENT_CITY));
				String cityName = AppContext.getDatabase().queryCityByAreaCode(currentCode);
				cities.add(1, new CityEntry(cityName, currentCode, cityName));
			}
			cityAdapter = new CityListAdapter(this, cities, letters);
			
			cityListView.setAdapter(cityAdapter);
			
			// indexMap is taken from the new adapter, so index jumps always match the list that is
			// on screen.
			indexMap = cityAdapter.getIndexMap();
			// With a 440-pixel index column, each of the 22 letters gets 20 pixels; a column not
			// yet laid out has height 0 and gives letters of 0 height.
			itemHeight = indexContainer.getHeight() / letters.length;
			if(!indexBuilt){
				buildIndexLetters();
			}
		}else{
			ToastUtils.show(this, result.getErrorMessage(), ResultType.WRONG);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		setContentView(R.layout.city_customer);
		
		super.onCreate(savedInstanceState);
		
		initViews();
		// 异步取回城市列表
		new CityListTask(this)
			.execute();
		bindItemListener();
		bindSearchWatcher();
		Intent intent = getIntent();
		currentCode = intent.getStringExtra("currCode");
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		active = false;
	}
}
