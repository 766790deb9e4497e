/*
 * Loads news ten items at a time with NewsLoadTask, which reports back through onNewsLoaded. The
 * news list and the titles list are kept in step, so a tapped row position indexes straight into
 * news. pageNo records the last page that loaded successfully, and the more button asks for the
 * page after it.
 */
package com.daldetro.ebz.ui.news;

import java.util.ArrayList;
import java.util.List;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.news.model.NewsItem;
import com.daldetro.ebz.news.task.NewsLoadTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

/**
 * 公司新闻：分页列出新闻标题，"更多"取下一页，点标题看新闻。
 */
public class CompanyNewsActivity extends SuperActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Passed as a string because the task's execute takes string parameters.
	 */
	private static final String PAGE_SIZE = "10";
	/** 载入类型：0 第一页，1 下一页 */
	private static final int TYPE_FIRST = 0, TYPE_MORE = 1;

	private final List<NewsItem> news = new ArrayList<NewsItem>();
	private final List<String> titles = new ArrayList<String>();
	private ArrayAdapter<String> adapter;
	private View moreButton;
	/**
	 * The number of the last page that loaded successfully, starting at 1.
	 */
	private int pageNo = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.ebz_company_news);
		super.onCreate(savedInstanceState);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles);
		ListView listView = (ListView) findViewById(R.id.news_list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		moreButton = findViewById(R.id.news_more);
		moreButton.setOnClickListener(this);
		new NewsLoadTask(this, TYPE_FIRST).execute(PAGE_SIZE, "1");
	}

	public void onNewsLoaded(ApiResult result) {
		// A null result shows a generic load error. A failed result shows its own error message.
		// In both cases the list and pageNo stay unchanged.
		if (result == null || !result.isSuccess()) {
			ToastUtils.show(this, result == null ? getString(R.string.error_load_data) : result.getErrorMessage(), ResultType.WRONG);
			return;
		}
		// A first-page result clears the old items. A more result only advances pageNo now, after
		// success, so a failed request for page 3 is asked for again on the next tap.
		if ((Integer) result.getExtra("type") == TYPE_FIRST) {
			news.clear();
			pageNo = 1;
		} else {
			pageNo++;
		}
		news.addAll((List<NewsItem>) result.getPayload());
		// The titles are rebuilt from all of news each time, so title positions always match news
		// positions.
		titles.clear();
		for (NewsItem item : news) {
			titles.add(item.getNewsDate() + "  " + item.getTitle());
		}
		adapter.notifyDataSetChanged();
		// The button shows only while the result's hasMore extra is true.
		moreButton.setVisibility((Boolean) result.getExtra("hasMore") ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		// Example: once page 2 has loaded, pageNo is 2, so this requests page "3".
		new NewsLoadTask(this, TYPE_MORE).execute(PAGE_SIZE, String.valueOf(pageNo + 1));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NewsItem item = news.get(position);
		startActivity(new Intent(this, CompanyReadNewsActivity.class).putExtra("id", item.getId())
				.putExtra("title", item.getTitle()).putExtra("newsDate", item.getNewsDate()));
	}
}
