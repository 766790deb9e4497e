/*
 * Shows the license plates from the "json" extra array as a single-column choice list, and lets
 * the user delete a chosen plate through the insurecar deleteOftenCar request. onDataLoaded only
 * reports the outcome in a dialog; the list is not reloaded here.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.adapter.ChoiceAdapter;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;

import java.lang.reflect.Array;

import org.json.JSONArray;
import org.json.JSONException;

public class OftenCarActivity extends BaseActivity {
	ChoiceAdapter carAdapter;

	@Override
	public void onDataLoaded(int requestId, ApiResult result) {
		super.onDataLoaded(requestId, result);
		if (result.isSuccess()) {
			DialogUtils.showError(this, "删除成功!");
		} else {
			DialogUtils.showError(this, result.getMessage());
		}
	}

	public void delete(View v) {
		// Only the first selected position is sent, so with several selections only that one plate
		// is named in the request.
		int[] selecteds = carAdapter.getSelectedPositions();
		if (selecteds == null || selecteds.length == 0) {
			DialogUtils.showError(this, "请先选择车辆信息！");
			return;
		}
		CustomerInfo customerInfo = ((CustomApplication) getApplication())
				.getPolicyInfo();
		runTableRequest(
				1,
				"insurecar",
				"deleteOftenCar",
				new String[][] {
						{ "LicenseNo", carAdapter.getCell(selecteds[0], 0) },
						{ "CustomerID ", customerInfo.getCustomerId() } });
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.oftencar);
		setTitleBarLeft(true, "常用车辆");

		int[] wp = new int[] { 0, 0 };
		Intent intent = getIntent();
		ListView listView = (ListView) findViewById(R.id.list);
		carAdapter = new ChoiceAdapter(this, R.layout.oftencarlistitem);
		carAdapter.setColumnCount(1);
		carAdapter.setSelectionMode(101,
				R.drawable.radioboxb, R.drawable.radiobox);
		listView.setAdapter(carAdapter);
		listView.setOnItemClickListener(new OftenCarItemClickListener(this));
		try {
			JSONArray array = new JSONArray(intent.getStringExtra("json"));

			// wp becomes {rows, 1}, so Array.newInstance builds a rows-by-1 String array; three
			// plates give String[3][1].
			int rows = wp[0] = array.length();
			wp[1] = 1;
			String[][] carArray = (String[][]) Array.newInstance(String.class,
					wp);
			for (int i = 0; i < rows; i++) {
				// getString throws when a row has no LicenseNo. That jumps to the error dialog
				// before setRows runs, so the adapter gets none of the rows.
				carArray[i] = new String[] { array.optJSONObject(i).getString(
						"LicenseNo") };
			}

			carAdapter.setRows(carArray);
			carAdapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
			DialogUtils.showError(this, "json解析失败！");
		}
	}
}
