/*
 * Shows one product's detail: name, picture, overview and duration come from intent extras, and
 * the support text comes from the "suporrt" extra. The clause tabs come from the static
 * productJson. onCreate runs initViews2 before initViews, because initViews uses tabLayout and
 * descriptionView, which initViews2 looks up. Each tab's view id equals its index in KeyList.
 * selectTab matches that id and loads the tab's HTML content into descriptionView.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TableLayout.LayoutParams;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 产品详情页。
 * 
 */
public class Product_Detail extends BaseActivity {

	String clause;
	/**
	 * Set by Product just before starting this activity; initViews parses it.
	 */
	public static String productJson;
	private LinearLayout tabLayout;
	/**
	 * titles and contents are parallel lists indexed like the tab ids.
	 */
	private List<String> titles = new ArrayList<String>();
	private List<String> contents = new ArrayList<String>();
	View.OnClickListener tabClickListener = new ProductDetailClick(this);
	private TextView nameView;
	private TextView overviewView;
	private TextView durationView;
	private TextView detailButton;
	private WebView pictureView;
	private String productName;// 标题
	private String overview;// 概述
	private String duration;// 期限
	private String pictureUrl;// 图片

	/**
	 * Builds one tab whose id is its KeyList index, so selectTab can match it. A weight of 1 makes
	 * all tabs share the row width equally.
	 */
	private TextView createTab(int id) {
		TextView tabView = new TextView(this);
		tabView.setId(id);
		tabView.setOnClickListener(tabClickListener);
		tabView.getPaint().setFakeBoldText(true);
		LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		lp.setMargins(0, 5, 0, 5);
		lp.weight = 1;
		tabView.setPadding(0, 3, 0, 3);// 调整填充位置
		tabView.setLayoutParams(lp);
		tabView.setGravity(Gravity.CENTER);
		tabView.setTextSize(16);
		tabView.setTextColor(Color.BLACK);
		tabView.setSingleLine();
		return tabView;
	}

	// 该方法处理产品条款数据及匹配标签
	private void initViews() {
		try {
			JSONObject json = new JSONObject(productJson);
			clause = json.optString("ProductClause");// 产品条款

			JSONArray baseTypeJsonArray = json.optJSONArray("KeyList");
			// A missing or empty KeyList hides both the tab row and the clause view instead of
			// showing empty ones.
			if (baseTypeJsonArray != null) {
				if (baseTypeJsonArray.length() != 0) {
					for (int i = 0; i < baseTypeJsonArray.length(); i++) {
						JSONObject object = baseTypeJsonArray.getJSONObject(i);
						titles.add(object.optString("title"));
						contents.add(object.optString("content"));

						TextView typeItem0 = createTab(i);
						// 将标签添加到tabLayout中
						typeItem0.setText(object.optString("title"));
						tabLayout.addView(typeItem0);
					}
					// Highlights tab 0 and loads its content so the page opens with text shown.
					selectTab(0);// 默认第一个标签被选中
				} else {
					tabLayout.setVisibility(View.GONE);
					descriptionView.setVisibility(View.GONE);
				}
			} else {
				tabLayout.setVisibility(View.GONE);
				descriptionView.setVisibility(View.GONE);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private WebView descriptionView;

	/**
	 * 处理其它数据的方法
	 */
	private void initViews2() {
		// 图片
		nameView = (TextView) findViewById(R.id.detail_name);
		pictureView = (WebView) findViewById(R.id.detail_pic);
		// 产品条款
		descriptionView = (WebView) findViewById(R.id.product_disclause_details);
		descriptionView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		// 图片加载
		nameView.setText(productName);
		pictureView.loadUrl(pictureUrl);
		// 概述
		nameView = (TextView) findViewById(R.id.support_name);
		overviewView = (TextView) findViewById(R.id.support_overview);
		durationView = (TextView) findViewById(R.id.support_duration);
		String support = this.getIntent().getStringExtra("suporrt");
		nameView.setText(support);
		overviewView.setText(overview);
		durationView.setText(duration);

		tabLayout = (LinearLayout) findViewById(R.id.text_disclause_corporation);

		detailButton = (TextView) findViewById(R.id.product_introduce_details);
		detailButton.setOnClickListener(new ProductClauseClick(this));
	}

	@SuppressWarnings("deprecation")
	final void selectTab(int index) {
		for (int i = 0; i < tabLayout.getChildCount(); i++) {
			TextView itemView = (TextView) tabLayout.getChildAt(i);
			if (itemView.getId() == index) {
				itemView.setBackgroundColor(Color.rgb(0xcc, 0xcc, 0xcc));// 选中的标签设置灰色背景
				itemView.setTextColor(Color.rgb(0x12, 0xb0, 0x7b));
			} else {
				itemView.setBackgroundResource(0);// 其它标签设置透明色背景
				itemView.setTextColor(Color.BLACK);
			}
		}
		// Clears the WebView's cache and history before loading, so the new tab's HTML replaces
		// the earlier one.
		descriptionView.clearCache(true);
		descriptionView.clearHistory();
		descriptionView.loadDataWithBaseURL(null, contents.get(index), "text/html", "utf-8", null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_detail);

		Intent intent = getIntent();
		productName = intent.getStringExtra("Name");// 名称
		overview = intent.getStringExtra("Overview");// 概述
		duration = intent.getStringExtra("Duration");// 期限
		pictureUrl = intent.getStringExtra("PictureUrl");

		setTitleBarRightText(intent.getBooleanExtra("showLeftButton", false), intent.getStringExtra("title"),
				intent.getStringExtra("rightButton"));
		initViews2();
		initViews();
	}
}
