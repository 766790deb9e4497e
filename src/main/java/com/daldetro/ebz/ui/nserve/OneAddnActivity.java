/*
 * Finds service points for a category, shown with its Chinese name in the comment below, and for a
 * province and city through ServicePointTask, which reports back through onListLoaded. Each
 * category checkbox, the city picker and the submit button get their own listener, built with this
 * activity. loadList always sends the current keyword, province and city fields, so whoever calls
 * it must update those fields first. A city chosen in the picker comes back through
 * onActivityResult and reloads the list.
 */
package com.daldetro.ebz.ui.nserve;

import java.util.ArrayList;
import java.util.List;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.city.model.AddressItem;
import com.daldetro.ebz.city.task.ServicePointTask;
import com.daldetro.ebz.common.app.AppPrefs;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

/**
 * 1+N 服务：按城市与类别（医、食、住、行、用、玩）查询服务网点，点网点看详情。
 */
public class OneAddnActivity extends SuperActivity {

	/**
	 * One checkbox for each service category, each with its own change listener.
	 */
	CheckBox checkBoxFirst, checkBoxSecond, checkBoxThird, checkBoxFourth, checkBoxFifth, checkBoxSixth;
	/** 当前类别，与网点的 type 相同 */
	String keyword = "医";
	/** 当前省市；为 null 时按定位查询 */
	String province, city;
	/**
	 * Replaced wholesale on each successful load, not filled in place. The adapter is given this
	 * activity and must read the field again after notifyDataSetChanged.
	 */
	List<AddressItem> items = new ArrayList<AddressItem>();
	private ServiceAdapter adapter;
	private TextView cityView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.ebz_oneaddn);
		super.onCreate(savedInstanceState);
		checkBoxFirst = (CheckBox) findViewById(R.id.oneaddn_yi);
		checkBoxSecond = (CheckBox) findViewById(R.id.oneaddn_shi);
		checkBoxThird = (CheckBox) findViewById(R.id.oneaddn_zhu);
		checkBoxFourth = (CheckBox) findViewById(R.id.oneaddn_xing);
		checkBoxFifth = (CheckBox) findViewById(R.id.oneaddn_yong);
		checkBoxSixth = (CheckBox) findViewById(R.id.oneaddn_wan);
		checkBoxFirst.setOnCheckedChangeListener(new MedicalCheckedListener(this));
		checkBoxSecond.setOnCheckedChangeListener(new FoodCheckedListener(this));
		checkBoxThird.setOnCheckedChangeListener(new LivingCheckedListener(this));
		checkBoxFourth.setOnCheckedChangeListener(new TravelCheckedListener(this));
		checkBoxFifth.setOnCheckedChangeListener(new UsageCheckedListener(this));
		checkBoxSixth.setOnCheckedChangeListener(new PlayCheckedListener(this));
		cityView = (TextView) findViewById(R.id.oneaddn_city);
		cityView.setOnClickListener(new CityPickClickListener(this));
		findViewById(R.id.oneaddn_submit).setOnClickListener(new SubmitClickListener(this));
		// 上次保存的城市 ("省&市")
		String saved = AppPrefs.getProvinceCity();
		if (saved != null && saved.contains("&")) {
			findViewById(R.id.oneaddn_location).setOnClickListener(new LocationClickListener(this, saved.split("&")));
		}
		adapter = new ServiceAdapter(this);
		ListView listView = (ListView) findViewById(R.id.oneaddn_list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemClickListener(this));
		// The first load runs with province and city still null.
		loadList();
	}

	final void loadList() {
		// The arguments are taken from the fields at the moment of the call, so a later change to
		// keyword or city needs another loadList.
		new ServicePointTask(this).execute(keyword, province, city);
	}

	public void onListLoaded(ApiResult result) {
		if (result != null && result.isSuccess()) {
			// A failed or null result leaves the old items on screen and only shows a toast.
			items = (List<AddressItem>) result.getPayload();
			adapter.notifyDataSetChanged();
		} else {
			ToastUtils.show(this, result == null ? getString(R.string.error_load_data) : result.getErrorMessage(), ResultType.WRONG);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 with RESULT_OK and non-null data changes the city. The reload keeps
		// the current keyword.
		if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
			province = data.getStringExtra("province");
			city = data.getStringExtra("city");
			cityView.setText(city);
			loadList();
		}
	}
}
