/*
 * Shows one news item's title and date, taken from the extras that the news list puts in the
 * intent when a row is tapped.
 */
package com.daldetro.ebz.ui.news;

import android.os.Bundle;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.ui.SuperActivity;

/**
 * 一条公司新闻：标题与日期。
 */
public class CompanyReadNewsActivity extends SuperActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.ebz_company_read_news);
		super.onCreate(savedInstanceState);
		((TextView) findViewById(R.id.news_title)).setText(getIntent().getStringExtra("title"));
		((TextView) findViewById(R.id.news_date)).setText(getIntent().getStringExtra("newsDate"));
	}
}
