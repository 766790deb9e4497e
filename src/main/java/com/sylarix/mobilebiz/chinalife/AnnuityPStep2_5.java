/*
 * Shows a fund's historical prices from a JSON array string passed in the intent extra "data". It
 * fills a three-column table (publish date, fund name, price) in one pass and makes no network
 * request. A JSONException only prints the stack trace and leaves the list empty.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.adapter.ChoiceAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnnuityPStep2_5 extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xninsure_activity_fundhistory);
		setupTitle(true, "基金历史价格");
		ChoiceAdapter adapter = new ChoiceAdapter(this,
				R.layout.xninsure_item_fundhistory);
		ListView listView = (ListView) findViewById(R.id.lvHistory);
		listView.setAdapter(adapter);
		Intent intent = getIntent();

		try {
			JSONArray array = new JSONArray(intent.getStringExtra("data"));
			// One row per array element, with three columns each.
			String[][] data = new String[array.length()][3];
			for (int j = 0; j < array.length(); j++) {
				JSONObject jo = array.getJSONObject(j);
				data[j][0] = jo.optString("PublishDate ");
				data[j][1] = jo.optString("FundName");
				data[j][2] = jo.optString("Price");
			}
			adapter.setRows(data);

			adapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
