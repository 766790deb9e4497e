/*
 * Lecture list built from two string arrays; a tapped row opens KnowledgeDetail with the title and
 * content at the same index.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.sylarix.mobile.BaseTileListActivity;
import com.sylarix.mobile.adapter.SelectableAdapter;

/**
 * 大讲堂：讲座列表，点击进入讲座内容
 */
public class Knowledge extends BaseTileListActivity {
	private String[] titles;
	private String[] contents;

	@Override
	protected void onItemClick(ListView l, View v, int position, long id) {
		Intent intent = new Intent(this, KnowledgeDetail.class);
		intent.putExtra("title", titles[position]);
		intent.putExtra("content", contents[position]);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBarLeft(true, "示例大讲堂");
		// Loaded before the adapter is filled; onItemClick depends on these fields.
		titles = getResources().getStringArray(R.array.knowledge_titles);
		contents = getResources().getStringArray(R.array.knowledge_contents);
		SelectableAdapter adapter = new SelectableAdapter(this);
		for (String t : titles) {
			adapter.add(t, -1);
		}
		setListAdapter(adapter);
	}
}
