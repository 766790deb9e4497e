/*
 * Click handler for one banner page: opens the base web view activity, with its left button shown,
 * on the URL stored for that page's position, and opens nothing when that URL is empty.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

import com.sylarix.mobile.BaseWebViewActivity;

class BannerClickListener implements View.OnClickListener {
	final BannerPagerAdapter adapter;
	private final int position;

	BannerClickListener(BannerPagerAdapter bannerPagerAdapter, int i) {
		adapter = bannerPagerAdapter;
		position = i;
	}

	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(adapter.activity, BaseWebViewActivity.class);
		intent.putExtra("showLeftButton", true);
		if (!"".equals(adapter.activity.bannerUrls.get(position)) && adapter.activity.bannerUrls.size() > 0) {
			intent.putExtra("url", adapter.activity.bannerUrls.get(position));
			adapter.activity.startActivity(intent);
		}
	}
}
