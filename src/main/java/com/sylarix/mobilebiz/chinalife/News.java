/*
 * Lists three company-information categories and opens NewsList for the tapped one, passing a
 * NewsType code and the row's text as the title.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.sylarix.mobile.BaseTileListActivity;
import com.sylarix.mobile.adapter.SelectableAdapter;

/**
 * 公司信息：公司新闻，观点文章，公开信息披露。
 */
public class News extends BaseTileListActivity {

	private SelectableAdapter categoryAdapter;

	@Override
	protected void onItemClick(ListView listView, View v, int position, long id) {
		Intent intent = new Intent(this, NewsList.class);
		// Position 0 keeps "01", 1 gives "02" and 2 gives "03"; any other position also falls back
		// to "01".
		String newsType = "01";

		if (position == 1) {
			newsType = "02";
		} 
		else if (position == 2) {
			newsType = "03";
		}

		intent.putExtra("NewsType", newsType);
		intent.putExtra("title", categoryAdapter.getText(position));
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		com.calnenix.mobile.analytics.n.a(this);
		super.onCreate(savedInstanceState);

		setTitleBarLeft(true, getIntent().getStringExtra("title"));

		com.calnenix.mobile.analytics.j.c();

		// Order matters: onItemClick turns these rows' positions into NewsType codes.
		categoryAdapter = new SelectableAdapter(this);
		categoryAdapter.add("公司新闻", -1);
		categoryAdapter.add("观点文章", -1);
		categoryAdapter.add("公开信息披露", -1);
		setListAdapter(categoryAdapter);
	}
}
