/*
 * Shows the claim registrations of one policy as a list. The caller passes a JSON array of
 * policies in the "json" extra and the chosen index in "point". That element's registInfo array
 * becomes one row per claim in a ChoiceAdapter.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.adapter.ChoiceAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PolicyClaimsDetails extends BaseActivity {
	
	// 理赔信息列表
	private ListView claimsList;
	private ChoiceAdapter adapter;
	private String json;
	public int point;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_myinfo);
		setTitleBarLeft(true,"理赔信息");
		Intent intent = this.getIntent();
		json  = intent.getStringExtra("json");
		// A missing "point" extra gives -1, which getJSONObject rejects with JSONException. The
		// catch prints it, and the screen keeps its empty layout.
		point = intent.getIntExtra("point", -1);
		
		try {
			JSONObject temp = new JSONArray(json).getJSONObject(point);
			JSONArray registInfo = temp.getJSONArray("registInfo");
			if(registInfo != null){
				claimsList = (ListView) findViewById(R.id.list);;
				adapter = new ChoiceAdapter(this, R.layout.list_item_claims);
				claimsList.setAdapter(adapter);

				// Each row is then replaced by five values in column order: registration number,
				// policy number, insured name, damage start time and damage name. A missing key
				// throws and stops the filling before setRows runs.
				String[][] rows = new String[registInfo.length()][6];
				for (int i = 0; i < rows.length; i++) {
					JSONObject info = registInfo.getJSONObject(i);
					rows[i] = new String[] { info.getString("RegistNo"),
							info.getString("PolicyNo"),
							info.getString("InsuredName"),
							info.getString("DamageStartTime"),
							info.getString("DamageName")
							};
				}
				adapter.setRows(rows);
				adapter.notifyDataSetChanged();
			}else {
				TextView textView = new TextView(this);
				textView.setText("无理赔信息");
				textView.setTextSize(18);
				setContentView(textView);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	
}
