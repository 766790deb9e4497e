/*
 * Shows insurance products in two modes chosen by whether the intent carries a "products" list. In
 * category mode it requests the category lists (request 0) and fills two lists. Tapping a category
 * requests its products (request 2 from list1, 1 from list2) and opens another Product with them.
 * In product mode only list1 is shown. Tapping a product requests its content (request id
 * R.string.app_name) and opens Product_Detail. onDataLoaded tells these responses apart only by
 * request id, and onItemClick sets title and selectedIndex before each request so the response can
 * use them.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.adapter.SelectableAdapter;
import com.sylarix.mobile.bean.TreeElement;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 产品列表页
 * 
 */
public class Product extends BaseActivity implements AdapterView.OnItemClickListener {

	private TextView title1View;
	private TextView title2View;
	private ListView list1View;
	private ListView list2View;

	/**
	 * One row per category item, as {Type, Name, PictureUrl}: index 1 is the shown text and index
	 * 0 is sent as Type when the item is tapped.
	 */
	private String[][] list1Items;
	private String[][] list2Items;
	/** 从intent获得的产品列表 **/
	private ArrayList<TreeElement> products = new ArrayList<TreeElement>();
	/**
	 * Position of the tapped product, set before the content request; it indexes the four parsed
	 * arrays when the response arrives, so those arrays must line up with products.
	 */
	private int selectedIndex;
	private String queryType = "01";
	private String[] durations;
	private String[] names;
	private String[] overviews;
	private String[] pictureUrls;

	/**
	 * Fills four parallel arrays, one slot per array element, so position j holds product j;
	 * optString turns a missing key into an empty string. With null input the arrays stay null,
	 * and a parse error is only printed.
	 */
	private void parseProductList(String json) {
		if (json != null) {
			try {
				JSONArray productArray = new JSONArray(json);
				names = new String[productArray.length()];
				overviews = new String[productArray.length()];
				durations = new String[productArray.length()];
				pictureUrls = new String[productArray.length()];
				for (int j = 0; j < productArray.length(); j++) {
					JSONObject product = productArray.getJSONObject(j);
					names[j] = product.optString("Name");
					overviews[j] = product.optString("Overview");
					durations[j] = product.optString("Duration");
					pictureUrls[j] = product.optString("PictureUrl");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	private void loadProductList() {
		// QueryType "00" fetches both category lists; the reply comes back under request id 0.
		runTableRequest(0, "product", "getProductList", new String[][] { { "QueryType", "00" } });
	}

	@Override
	public void onDataLoaded(int requestId, ApiResult result) {
		super.onDataLoaded(requestId, result);
		if (result.isSuccess()) {
			if (requestId == 0) {
				try {
					JSONObject jsonObject = result.getDataObject();
					title1View.setText(jsonObject.getString("title1"));
					title2View.setText(jsonObject.getString("title2"));

					JSONArray list1 = jsonObject.getJSONArray("list1");
					// getString throws on a missing key, which jumps to the catch below, so
					// initViews is skipped and the lists stay empty.
					list1Items = new String[list1.length()][3];
					for (int i = 0; i < list1.length(); i++) {
						JSONObject item = list1.getJSONObject(i);
						list1Items[i][0] = item.getString("Type");
						list1Items[i][1] = item.getString("Name");
						list1Items[i][2] = item.getString("PictureUrl");
					}

					JSONArray list2 = jsonObject.getJSONArray("list2");
					list2Items = new String[list2.length()][3];
					for (int i = 0; i < list2.length(); i++) {
						JSONObject item = list2.getJSONObject(i);
						list2Items[i][0] = item.getString("Type");
						list2Items[i][1] = item.getString("Name");
						list2Items[i][2] = item.getString("PictureUrl");
					}
					initViews();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (requestId == R.string.app_name) {
				try {
					JSONObject productJson = result.getDataObject();
					Intent intent = new Intent(this, Product_Detail.class);
					intent.putExtra("title", productJson.getString("Name"));// 标题栏文字
					// The full content JSON goes through a static field instead of an extra;
					// Product_Detail parses it when it is created.
					Product_Detail.productJson = productJson.toString();
					intent.putExtra("Name", names[selectedIndex]);// 名称
					intent.putExtra("suporrt", productJson.optString("ProductSupply"));
					intent.putExtra("Overview", overviews[selectedIndex]);// 概述
					intent.putExtra("Duration", durations[selectedIndex]);// 期限
					intent.putExtra("PictureUrl", pictureUrls[selectedIndex]);
					intent.putExtra("showLeftButton", true);
					startActivity(intent);
				} catch (JSONException e) {
					e.printStackTrace();
				}

			} else {
				// Handles requests 1 and 2, the product lists for a tapped category.
				try {
					JSONObject jsonObject = result.getDataObject();
					JSONArray list = jsonObject.getJSONArray("list");
					ArrayList<TreeElement> elements = new ArrayList<TreeElement>();
					for (int i = 0; i < list.length(); i++) {
						JSONObject item = list.getJSONObject(i);
						TreeElement se = new TreeElement(item.getString("Type"), item.getString("Name"));
						elements.add(se);
					}
					Intent intent = new Intent(this, Product.class);
					intent.putParcelableArrayListExtra("products", elements);
					// title was set in onItemClick to the tapped category's name, so the next page
					// is titled after it.
					intent.putExtra("title", title);
					intent.putExtra("List", list.toString());
					// Request 1 came from list2 and request 2 from list1, so the new page gets
					// "02" or "01" as its queryType for later content requests.
					if (requestId == 1) {
						intent.putExtra("QueryType", "02");
					} else {
						intent.putExtra("QueryType", "01");
					}
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			DialogUtils.showError(this, result.getError());
		}
	}

	public void initViews() {
		// No products means category mode, which fills both lists from the parsed category rows.
		if (products == null) {
			SelectableAdapter adapter = new SelectableAdapter(this);
			for (int i = 0; i < list1Items.length; i++) {
				adapter.add(list1Items[i][1], -1);
			}
			list1View.setAdapter(adapter);

			adapter = new SelectableAdapter(this);
			for (int i = 0; i < list2Items.length; i++) {
				adapter.add(list2Items[i][1], -1);
			}
			list2View.setAdapter(adapter);
		} else {
			SelectableAdapter adapter = new SelectableAdapter(this);
			// Product mode uses only list1, so the second list and both tab title views are
			// hidden.
			list2View.setVisibility(View.GONE);

			findViewById(R.id.tab1_img).setVisibility(View.GONE);
			findViewById(R.id.tab2_img).setVisibility(View.GONE);

			for (int i = 0; i < products.size(); i++) {
				adapter.add(products.get(i).getName(), -1);
			}
			list1View.setAdapter(adapter);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product);
		// 接收前一页的intent，获取title
		Intent intent = getIntent();
		products = intent.getParcelableArrayListExtra("products");
		// With no QueryType extra, "01" is used.
		queryType = intent.getStringExtra("QueryType") == null ? "01" : intent.getStringExtra("QueryType");
		String title = intent.getStringExtra("title");
		setTitleBarLeft(true, title == null ? "产品咨询" : title);
		//解析从列表页传递过来的产品列表
		parseProductList(intent.getStringExtra("List"));
		// 统计分析
		com.calnenix.mobile.analytics.i.r();

		title1View = (TextView) findViewById(R.id.tab1_img);
		title2View = (TextView) findViewById(R.id.tab2_img);
		list1View = (ListView) findViewById(R.id.list1_view);
		// Each list is tagged with its own view id so onItemClick can switch on the tag to find
		// which list was tapped.
		list1View.setTag(R.id.list1_view);
		list1View.setOnItemClickListener(this);
		list2View = (ListView) findViewById(R.id.list2_view);
		list2View.setTag(R.id.list2_view);
		list2View.setOnItemClickListener(this);
		// 有传入的产品列表就直接显示，否则调用接口查询列表
		if (products != null) {
			// Product mode needs no network call because the products arrived with the intent.
			initViews();
		} else {
			loadProductList();
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch ((Integer) parent.getTag()) {
		case R.id.list1_view:
			if (products == null) {
				// title is read back in onDataLoaded to name the next page.
				title = list1Items[position][1];// 进入下一页的标题内容
				runTableRequest(2, "product", "getProductList", new String[][] { { "Type", list1Items[position][0] },
						{ "QueryType", "01" } });
			} else {
				title = products.get(position).getName();
				selectedIndex = position;
				// Sends the product's name and id with the queryType this page was opened with.
				runTableRequest(R.string.app_name, "product", "getProductContent", new String[][] {
						{ "Name", products.get(position).getName() }, { "Type", products.get(position).getId() },
						{ "QueryType", queryType } });
			}
			break;
		case R.id.list2_view:
			title = list2Items[position][1];
			runTableRequest(1, "product", "getProductList", new String[][] { { "Type", list2Items[position][0] },
					{ "QueryType", "02" } });
			break;
		}
	}
}
