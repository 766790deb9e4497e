/*
 * Opens the banner introduction page in BaseWebViewActivity from the product list. The page
 * location passes through AppConfig.local first, the title is empty and the left button is shown.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

import com.sylarix.mobile.BaseWebViewActivity;

class OpenBannerWebViewListener implements View.OnClickListener {
	final PensionProductsActivity activity;

	OpenBannerWebViewListener(PensionProductsActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
			Intent intent = new Intent(activity,BaseWebViewActivity.class);
			intent.putExtra("url", com.sylarix.mobile.net.AppConfig.local("http://www.pension.example/app/bannerpage/intro.html"));
			intent.putExtra("title", "");
			intent.putExtra("showLeftButton", true);
			activity.startActivity(intent);
	}
}
