/*
 * Draws a fund history line chart. It loads a bundled HTML page into a WebView with JavaScript
 * enabled, then flattens the "data" extra, a list of series each made of point objects, into
 * strings. fundNames joins the first point's FundName of each series with commas. amounts wraps
 * each series' Amt values in brackets and joins the series with "@". dates comes from the first
 * series only, and maxColumns records the longest series. Example: [[a1,a2],[b1,b2]] gives amounts
 * "[a1,a2]@[b1,b2]". show then posts AnnuityStep24PageRunnable.
 */
package com.sylarix.mobilebiz.chinalife;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebView;

import com.sylarix.mobile.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 历史折线界面
 *
 */
@SuppressLint("SetJavaScriptEnabled")
public class AnnuityEStep2_4_2 extends BaseActivity {
	private static final String TAG = "AnnuityEStep2_4_2";
	WebView webView;
	String fundNames="";
	String amounts="";
	String dates="";
	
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
		// The page starts loading before the strings are built; the strings are filled in
		// synchronously, before show posts the runnable.
		webView.loadUrl("file:///android_asset/fund.html");
	
		JSONArray data;
		try{
		data = new JSONArray(intent.getStringExtra("data"));
		Log.i(TAG, "json:"+intent.getStringExtra("data"));
		int count = data == null ? 0 : data.length();
		for(int i=0;i<count;i++)
		{ JSONArray dd=data.getJSONArray(i);
		 if(maxColumns<dd.length())
			 { 
			 maxColumns=dd.length();
			 }	 
		   
		  for(int j=0;j<dd.length();j++)
		    {
			 JSONObject da=dd.optJSONObject(j);
			 if(j==0&&i!=count-1)
				 fundNames=fundNames+da.optString("FundName")+",";
			 else if(j==0&&i==count-1)
				 fundNames=fundNames+da.optString("FundName");
					 
				
			  if(j==0)
			  {
				amounts=amounts+"["+da.optString("Amt")+",";
				if(i==0)
					{
					dates=dates+da.optString("Date")+",";
					}
			  }
		else if(j!=dd.length()-1)
				   {
		   amounts=amounts+da.optString("Amt")+",";
		   if(i==0)
			  dates=dates+da.optString("Date")+",";
				   }
		else{
			// A bracket closes a series; "@" separates series, and the last series gets no
			// separator.
			if(i!=count-1)
				amounts=amounts+da.optString("Amt")+"]@";
			else
				amounts=amounts+da.optString("Amt")+"]";
			if(i==0)
				dates=dates+da.optString("Date");
		} 
		   
		    }
		}  
		
		}catch(JSONException e)
		{
			e.printStackTrace();
		}
		show();
	}
	
	int maxColumns;
	
	public void show(){
		// Posts to this thread's looper with a 500 ms delay, so the runnable runs after onCreate
		// has returned.
		new Handler().postDelayed(new AnnuityStep24PageRunnable(this), 500);
	}
}
