/*
 * Starts a screen for AccidentStep1New's two buttons. btnDesc opens AccidentExplain, with
 * productIndex passed as the string extra "index". btnContract opens BaseWebViewActivity on a
 * local asset page numbered productIndex + 1, so index 0 loads accident_pro_1.htm.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

import com.sylarix.mobile.BaseWebViewActivity;

class AccidentStep1NewClickListener implements View.OnClickListener {

	final AccidentStep1New activity;

	AccidentStep1NewClickListener(AccidentStep1New activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.btnDesc:
			intent.setClass(activity, AccidentExplain.class);
			intent.putExtra("index", String.valueOf(activity.productIndex));
			break;
		case R.id.btnContract:
			// 保险条款
			intent.setClass(activity, BaseWebViewActivity.class);
			intent.putExtra("title", "保险条款");
			intent.putExtra("rightButton", "完成");
			intent.putExtra("url", "file:///android_asset/accident"
					+ "/accident_pro_" + (activity.productIndex + 1) + ".htm");
			break;
		default:
			break;
		}
		activity.startActivity(intent);
	}
}
