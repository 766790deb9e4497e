/*
 * Draws a chart in a WebView from the "data" extra. Each series becomes one object with a fixed
 * colour, a value array of its Amt strings and a name. These objects are collected in seriesData,
 * and show posts AnnuityStep24ContentRunnable on this thread's looper.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

import com.sylarix.mobile.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 历史图表界面
 *
 */
public class AnnuityEStep2_4_3 extends BaseActivity {
	WebView webView;
	/**
	 * Filled in onCreate with one object per series before show posts the runnable.
	 */
	JSONArray seriesData = new JSONArray();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewNoTitle(R.layout.annuityinfo_page_chart);
		Intent intent = getIntent();
		intent.getStringExtra("StartDate");
		intent.getStringExtra("EndDate");
		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setSupportZoom(true);
		webView.loadUrl("file:///android_asset/mianji_chart.html");
	
		JSONArray data;
		try{
			data = new JSONArray(intent.getStringExtra("data"));
			int count = data == null ? 0 : data.length();
			for(int i = 0; i < count; i++){
				JSONArray series = data.optJSONArray(i);
				JSONArray values = new JSONArray();
				JSONObject dataObj = new JSONObject();
				for(int j = 0; j < series.length(); j++){
					JSONObject point = series.optJSONObject(j);
					// The name is overwritten at each point, so it ends up holding the Date of the
					// series' last point.
					dataObj.put("name", point.optString("Date"));
					dataObj.put("color", "#1f7e92");
					values.put(point.optString("Amt"));
				}
				dataObj.put("value", values);
				seriesData.put(dataObj);
			}
			// show is reached only when the whole array parsed; on a JSON error only the stack
			// trace is printed.
			show();
		}catch(JSONException e){
			e.printStackTrace();
		}
		
	}
	
	public void show(){
		new Handler().post(new AnnuityStep24ContentRunnable(this));
	}
}
