/*
 * Lists four progress-query categories whose labels come from AnnuityStep25ProgressMap, keyed "1"
 * to "4". Tapping a row opens AnnuityEStep2_5_1 with the matching key as the titleNo extra.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.adapter.SelectableAdapter;

import java.util.Map;

/**
 * 受理进度查询
 *
 */
public class AnnuityEStep2_5 extends BaseActivity implements AdapterView.OnItemClickListener {

	private Map<String,String> nameMap = new AnnuityStep25ProgressMap(this);
	/**
	 * The order of this array fixes the row order; onItemClick maps a row position back to its
	 * key.
	 */
	private String[] titleNos = new String[]{"1","2","3","4"};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.annuityinfo_list);
		setTitleBarLeft(true, "受理进度查询");

		SelectableAdapter adapter = new SelectableAdapter(this);
		for(int i=0;i<titleNos.length;i++){
			adapter.add(nameMap.get(titleNos[i]), -1);
		}

		ListView listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(this);
		listView.setAdapter(adapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		Intent intent = new Intent();
		intent.setClass(this, AnnuityEStep2_5_1.class);
		// The position indexes titleNos directly, so the adapter rows must stay one-to-one with
		// this array.
		intent.putExtra("titleNo", titleNos[position]);
		startActivity(intent);
	}
}
