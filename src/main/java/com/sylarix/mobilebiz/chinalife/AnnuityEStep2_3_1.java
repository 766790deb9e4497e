/*
 * Shows the net-value results passed from AnnuityEStep2_3. It parses the "data" extra back into a
 * JSON array and shows each element's Name and Amt as a two-column row. The header texts show the
 * plan name from AnnuityState and the publish date from the intent. If the JSON cannot be parsed,
 * the error is only printed and the list stays empty.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.adapter.ChoiceAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnnuityEStep2_3_1 extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.annuityinfo_page_investingquery);
		setTitleBarLeft(true, "基金净值");
		
		ListView listView = (ListView) findViewById(R.id.list);
		ChoiceAdapter adapter = new ChoiceAdapter(this, R.layout.annuityinfo_investingquery_item);
		// Two columns, matching the two values added per row below.
		adapter.setColumnCount(2);
		listView.setAdapter(adapter);
		
		Intent newIntent = getIntent();
		((TextView)findViewById(R.id.annuityinfo_page_list_resulttext)).setText("计划名称:"+AnnuityState.planName);
		((TextView)findViewById(R.id.annuityinfo_page_investingquery_date)).setText("发布日期:"+newIntent.getStringExtra("publishTime"));
		JSONArray data;
		try {
			data = new JSONArray(newIntent.getStringExtra("data"));
			int count = data == null ? 0 : data.length();
			List<String[]> items = new ArrayList<String[]>();
			for(int i = 0; i < count; i++){
				JSONObject item =data.optJSONObject(i);
				// optString leaves a field empty when it is missing instead of throwing.
				items.add(new String[]{item.optString("Name"), 
						item.optString("Amt")});
			}
			adapter.setRowList(items);
			adapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
