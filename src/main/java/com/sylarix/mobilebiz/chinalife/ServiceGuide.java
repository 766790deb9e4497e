/*
 * Lists service guide titles from resources and, when a title is tapped, opens the matching guide
 * content in a BaseWebViewActivity. titles and contents are parallel arrays and the row position
 * indexes both, so contents needs at least as many entries as titles.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.sylarix.mobile.BaseTileListActivity;
import com.sylarix.mobile.BaseWebViewActivity;
import com.sylarix.mobile.adapter.SelectableAdapter;

/**
 * 服务指南：办理各项业务的说明
 */
public class ServiceGuide extends BaseTileListActivity {
	private String[] titles;
	private String[] contents;

	@Override
	protected void onItemClick(ListView l, View v, int position, long id) {
		Intent intent = new Intent(this, BaseWebViewActivity.class);
		intent.putExtra("title", titles[position]);
		intent.putExtra("data", contents[position]);
		intent.putExtra("showLeftButton", true);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBarLeft(true, "服务指南");
		titles = getResources().getStringArray(R.array.service_guide_titles);
		contents = getResources().getStringArray(R.array.service_guide_contents);
		SelectableAdapter adapter = new SelectableAdapter(this);
		// Rows are added in array order, which keeps each list position equal to its array index
		// in both arrays.
		for (String t : titles) {
			adapter.add(t, -1);
		}
		setListAdapter(adapter);
	}
}
