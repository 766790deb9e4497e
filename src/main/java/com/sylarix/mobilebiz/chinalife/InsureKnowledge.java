/*
 * Shows a menu of insurance-knowledge topics. show is the click handler for each item: it opens
 * the matching HTML page bundled under the app's assets in BaseWebViewActivity, with a back button
 * and, as the title, the text of the item's first child.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.BaseWebViewActivity;

public class InsureKnowledge extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.insure_knowledge);
		setTitleBarLeft(true, "保险知识");
		com.calnenix.mobile.analytics.i.t();
	}

	/**
	 * v must be a ViewGroup whose first child is a TextView, or the title cast fails. An id not
	 * listed in the switch still starts the web view, but with no "url" extra.
	 */
	public void show(View v) {
		String prefix = "file:///android_asset/insure_knowledge/";
		Intent intent = new Intent(this, BaseWebViewActivity.class);

		// The case list alone decides which asset page each item opens; the id names and the file
		// names do not always match.
		switch (v.getId()) {
		case R.id.xingcheshishi:
			intent.putExtra("url", prefix + "zhishijiedu.html");
			break;
		case R.id.qitazaihai:
			intent.putExtra("url", prefix + "aicheshouce.html");
			break;
		case R.id.xingchebaodian:
			intent.putExtra("url", prefix + "xingchebaodian.html");
			break;
		case R.id.bingxuezaihai:
			intent.putExtra("url", prefix + "bingxuezaihai.html");
			break;
		case R.id.hongshuizaihai:
			intent.putExtra("url", prefix + "hongshuizaihai.html");
			break;
		case R.id.dizhizaihai:
			intent.putExtra("url", prefix + "dizhizaihai.html");
			break;
		case R.id.qitazaihai2:
			intent.putExtra("url", prefix + "qitazaihai.html");
			break;
		case R.id.dafengzaihai:
			intent.putExtra("url", prefix + "dafengzaihai.html");
			break;
		}
		if (intent != null) {
			intent.putExtra("showLeftButton", true);
			intent.putExtra("title", ((TextView) ((ViewGroup) v).getChildAt(0))
					.getText());
			startActivity(intent);
		}
	}
}
