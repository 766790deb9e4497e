/*
 * Shows a paged, pull-to-refresh list of news items of one NewsType and opens an item's content in
 * a web view. Page requests go through requestNewsPage with REFRESH or LOAD_MORE as the request
 * code. Every response arrives in onDataLoaded, which appends parsed rows to newsItems, updates
 * hasNextPage and resets the loading indicators. Tapping a row sends request code 10 for its
 * content, and onDataLoaded answers that by starting BaseWebViewActivity without touching the
 * list.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.BaseWebViewActivity;
import com.sylarix.mobile.adapter.ChoiceAdapter;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.widget.OnRefreshLoadListener;
import com.sylarix.mobile.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新闻列表
 */
public class NewsList extends BaseActivity implements AdapterView.OnItemClickListener, OnRefreshLoadListener {
	
	private static final int LOAD_MORE = 2;
	private static final int REFRESH = 1;

	private String newsType;
	/**
	 * Page last requested; onLoadMore raises it first, and a failed LOAD_MORE response lowers it
	 * again.
	 */
	private int pageNum = 1;

	private XListView listView;
	protected ChoiceAdapter adapter;
	/**
	 * Changes only when a response carries NextFlag: "Y" enables pull-to-load, and any other value
	 * disables it.
	 */
	protected boolean hasNextPage;
	
	/**
	 * Each row holds title, date and href, in that order.
	 */
	private List<String[]> newsItems=new ArrayList<String[]>();

	/**
	 * The flag becomes the request code in onDataLoaded, where REFRESH clears the accumulated
	 * rows.
	 */
	private void requestNewsPage(int page, int flag) {
		String actionId = "getNewsList";
		String[][] params = { { "NewsType", newsType },
				{ "PageNum", String.valueOf(page) } };
		
		runTableRequest(flag, "news", actionId, params);
	}

	/**
	 * Ends both loading indicators and allows loading more only while the last response said
	 * another page exists.
	 */
	private void initViews() {

		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setPullLoadEnable(hasNextPage);
	}

	@Override
	public void onDataLoaded(int requestCode, ApiResult result) {

		// On failure only LOAD_MORE undoes its page increment, so a retry requests the same page
		// again.
		if (!result.isSuccess()) {
			listView.stopRefresh();
			listView.stopLoadMore();
			DialogUtils.showError(this, result.getError());
			if (requestCode == LOAD_MORE) {
				pageNum--;
			}
			return;
		}

		try {
			if (requestCode == 10) {
				Intent intent=new Intent();
				intent.setClass(this, BaseWebViewActivity.class);
				// A missing NewsContent opens the viewer with an empty string.
				intent.putExtra("data", result.getDataObject().has("NewsContent")?result.getDataObject().getString("NewsContent"):"");
				intent.putExtra("title", "详情");
				intent.putExtra("showLeftButton", true);
				startActivity(intent);
				return;
			}
			
			// REFRESH is 1, so a refresh replaces the rows while a load-more appends to them.
			if(requestCode==1){
				newsItems.clear();
			}
			
			JSONObject dataObject = result.getDataObject();
			if (dataObject.has("NextFlag")) {
				hasNextPage = "Y".equals(dataObject.getString("NextFlag"));
			}
			JSONArray newsArray = dataObject.getJSONArray("News");
			String fields[] = { "NewsTitle", "NewsDate", "NewsHref" };
			
			int rowCount = newsArray.length();
			// For an empty page the adapter is left alone, but the indicators are still reset
			// below.
			if (rowCount > 0) {
				
				int colCount = fields.length;
				for (int i = 0; i < rowCount; i++) {
					String[] row = new String[colCount];
					JSONObject object = newsArray.getJSONObject(i);
					
					for (int c = 0; c < colCount; c++) {
						String field = fields[c];
						// getString throws when any field is missing, which sends the whole page
						// to the catch.
						row[c] = object.getString(field);
					}

					newsItems.add(row);
				}

				adapter.setRowList(newsItems);
				adapter.notifyDataSetChanged();
			}
			
			initViews();
			
		} catch (JSONException e) {		
			DialogUtils.showError(this, "json解析失败！");
		}
	}

	@Override
	public void onRefresh() {
		newsItems.clear();
		pageNum = 1;
		requestNewsPage(pageNum, REFRESH);
	}

	@Override
	public void onLoadMore() {
		// The page number advances before the request and is rolled back when the request fails.
		pageNum++;
		requestNewsPage(pageNum, LOAD_MORE);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		com.calnenix.mobile.analytics.n.a(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newslist);
		com.calnenix.mobile.analytics.j.c();

		setTitleBarLeft(true, getIntent().hasExtra("title") ? getIntent().getStringExtra("title") : "示例公司新闻");

		newsType = getIntent().hasExtra("NewsType") ? getIntent().getStringExtra("NewsType") : "01";

		
		listView = ((XListView) findViewById(R.id.listview));
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(this);

		adapter = new ChoiceAdapter(this,R.layout.multi_text_item);
		// Only two columns are shown, so the href in the third column stays hidden, but
		// onItemClick still reads it.
		adapter.setColumnCount(2);
		listView.setAdapter(adapter);
		
		requestNewsPage(1, REFRESH);
	}
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter row is position minus one, so list position 1 reads row 0's href from column
		// 2.
		String newsUrl = adapter.getCell(position - 1, 2);
		runTableRequest(10, "news", "getNewsContent",
				new String[][] { { "NewsHref", newsUrl } });
		

	}
}
