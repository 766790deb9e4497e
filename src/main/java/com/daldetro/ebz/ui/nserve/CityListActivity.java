/*
 * Lists cities grouped under letter header rows, where a header is an entry with an empty code.
 * CityListTask fills the list through onCitiesLoaded, and only then are the adapter and the
 * letter-index touch listener set up. The search watcher switches the shown list to
 * filteredCities, and onItemClick picks from whichever list is showing.
 */
package com.daldetro.ebz.ui.nserve;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.city.model.CityEntry;
import com.daldetro.ebz.city.task.CityListTask;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

/**
 * 1+N 服务的城市选择：按首字母分组的城市表，可搜索；选中后把省 (code) 与市 (name) 交回。
 */
public class CityListActivity extends SuperActivity implements AdapterView.OnItemClickListener {

	/**
	 * 22 index letters; their count sets the height of each index slot in onCitiesLoaded.
	 */
	String[] letters = { "A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N", "P", "Q", "R", "S", "T", "W",
			"X", "Y", "Z" };
	List<CityEntry> cities = new ArrayList<CityEntry>();
	/**
	 * Search results; read instead of cities while searching is true.
	 */
	List<CityEntry> filteredCities = new ArrayList<CityEntry>();
	Map<String, Integer> letterIndexMap;
	CityAdapter cityAdapter;
	ListView cityListView;
	EditText searchInput;
	TextView hintView;
	LinearLayout indexLayout;
	int itemHeight;
	/**
	 * Must match the list the adapter is currently showing, or onItemClick returns the wrong city.
	 */
	boolean searching;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.ebz_city_list);
		super.onCreate(savedInstanceState);
		cityListView = (ListView) findViewById(R.id.lv_city_list);
		searchInput = (EditText) findViewById(R.id.et_search_all_customer);
		hintView = (TextView) findViewById(R.id.tv_hint);
		indexLayout = (LinearLayout) findViewById(R.id.index);
		cityListView.setOnItemClickListener(this);
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		new CityListTask(this).execute();
	}

	public void onCitiesLoaded(ApiResult result) {
		if (!result.isSuccess()) {
			ToastUtils.show(this, result.getErrorMessage(), ResultType.WRONG);
			return;
		}
		// The payload list replaces cities, and the adapter is created only here, so nothing can
		// be clicked until the load succeeds.
		cities = (List<CityEntry>) result.getPayload();
		cityAdapter = new CityAdapter(this);
		cityListView.setAdapter(cityAdapter);
		cityAdapter.setCities(cities);
		// Example: an index strip 660 px tall gives 660 / 22 = 30 px per letter. Math.max keeps it
		// at least 1 when the layout has not been measured yet and reports height 0.
		itemHeight = Math.max(1, indexLayout.getHeight() / letters.length);
		indexLayout.setOnTouchListener(new IndexTouchListener(this));
	}

	/** 城市名或首字母含关键字的城市（不含字母标题行） */
	List<CityEntry> search(String keywords, List<CityEntry> all) {
		List<CityEntry> found = new ArrayList<CityEntry>();
		for (CityEntry entry : all) {
			// Header rows have an empty code and are always left out. A city matches when its name
			// contains the keywords, or when its initial equals them with case ignored.
			if (!"".equals(entry.getCode()) && (entry.getName().contains(keywords) || entry.getInitial().equalsIgnoreCase(keywords))) {
				found.add(entry);
			}
		}
		return found;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A tapped header row returns without a result. A city row hands back its code as province
		// and its name as city.
		CityEntry entry = (searching ? filteredCities : cities).get(position);
		if ("".equals(entry.getCode())) {
			return;
		}
		setResult(RESULT_OK, new Intent().putExtra("province", entry.getCode()).putExtra("city", entry.getName()));
		finish();
	}
}
