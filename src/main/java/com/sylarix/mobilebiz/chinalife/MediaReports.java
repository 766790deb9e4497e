/*
 * Shows a paged list of media reports and opens a selected report's content in a web view.
 * onCreate requests page 1, and every response comes back through onDataLoaded, keyed by request
 * code. Pull-to-refresh clears the list and reloads page 1; load-more increments pageNum and
 * appends the next page. pageNum, maxNum, mediaList and hasMore are shared between these
 * callbacks. Clicking a row sends a detail request with code 3, and its result starts
 * BaseWebViewActivity with the message title and content.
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
import org.json.JSONObject;

/**
 * 媒体报道列表
 */
public class MediaReports extends BaseActivity implements
		AdapterView.OnItemClickListener, OnRefreshLoadListener {
	private final static int REQUEST_REFRESH = 1; // 请求刷新标志
	private final static int REQUEST_LOAD_MORE = 2; // 加载更多标志
	protected boolean hasMore;
	private XListView listView;
	protected ChoiceAdapter adapter;
	private int pageNum = 1;
	private int maxNum = 0;
	private List<String[]> mediaList = new ArrayList<String[]>();

	/**
	 * Asks service class "media", method "getMediaNews", for one page; the result is delivered to
	 * onDataLoaded with the same requestCode.
	 */
	private void loadMediaPage(int requestCode, String page, String maxNum) {
		String className = "media";
		String method = "getMediaNews";
		String[][] parameters = { { "PageNum", page }, { "MaxNum", maxNum } };
		runTableRequest(requestCode, className, method, parameters);
	}

	/**
	 * Ends both pull animations and enables load-more only while hasMore is true.
	 */
	private void initViews() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setPullLoadEnable(hasMore);
	}
	@Override
	public void onDataLoaded(int requestCode, ApiResult result) {
		super.onDataLoaded(requestCode, result);
		if (!result.isSuccess()) {
			listView.stopRefresh();
			listView.stopLoadMore();
			DialogUtils.showError(this, result.getError());
			if (requestCode == REQUEST_LOAD_MORE) {
				// A failed load-more rolls pageNum back, so the next attempt asks for the same
				// page again.
				pageNum--;
			}
		} else {
			try {
				// Code 3 is the detail request sent from onItemClick, not a list page.
				if (requestCode == 3) {
					JSONObject o = result.getDataObject();
					Intent intent = new Intent(this, BaseWebViewActivity.class);
					intent.putExtra("title", o.optString("MessageTitle"));
					intent.putExtra("data", o.optString("MessageContent"));
					intent.putExtra("showLeftButton", true);
					this.startActivity(intent);
				} else {
					if (requestCode == REQUEST_REFRESH) {
						// Refresh replaces the list, while load-more appends to it.
						mediaList.clear();
					}
					JSONObject dobj = result.getDataObject();
					JSONArray arr = dobj.getJSONArray("Media");
					String[] fnames = { "MediaTitle", "MediaDate", "MediaHref" };
					// maxNum comes from each response and is 0 when the field is absent.
					maxNum = dobj.optInt("MaxNum");
					int count = arr.length();
					if (count > 0) {
						int colcount = fnames.length;
						for (int i = 0; i < count; i++) {
							String[] row = new String[colcount];
							JSONObject o = arr.getJSONObject(i);
							for (int j = 0; j < colcount; j++) {
								// getString throws on a missing field, which drops the rest of the
								// page into the catch; rows already added stay in mediaList.
								row[j] = o.getString(fnames[j]);
							}
							mediaList.add(row);
						}
						// The adapter is only updated when the page has rows.
						adapter.setRowList(mediaList);
					}
					// maxNum is compared with pageNum as the last page number: pageNum 3 with
					// maxNum 3 gives no more pages, and pageNum 2 with maxNum 5 keeps load-more
					// on.
					hasMore=pageNum == maxNum?false:true;
					initViews();

				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}

		}
	}

	@Override
	public void onRefresh() {
		/**
		 * 重新加载数据
		 */
		mediaList.clear();
		pageNum = 1;
		loadMediaPage(REQUEST_REFRESH, "1", "0");
	}

	@Override
	public void onLoadMore() {
		/**
		 * 加载下一页数据
		 */
		pageNum++;
		loadMediaPage(REQUEST_LOAD_MORE, String.valueOf(pageNum),String.valueOf(maxNum));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_media);
		setTitleBarLeft(true, "媒体信息");
		listView = (XListView) findViewById(R.id.list_view);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(this);
		adapter = new ChoiceAdapter(this, R.layout.choice_item_box);
		// Each row holds three fields, but only two columns are set; the third (MediaHref) is read
		// in onItemClick.
		adapter.setColumnCount(2);
		listView.setAdapter(adapter);
		// The first load is sent as a refresh with page 1 and maxNum 0.
		loadMediaPage(REQUEST_REFRESH, String.valueOf(pageNum),String.valueOf(maxNum));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position is shifted down by one before indexing, so list position 1 maps to
		// mediaList[0].
		String[] info = mediaList.get(position-1);
		String[][] parameters = { { "MediaHref", info[2] } };
		runTableRequest(3, "media", "getMediaMessage", parameters);
	}

}
