/*
 * Web page screen that loads the "url" extra, or failing that the "data" extra as raw HTML. The
 * title bar comes from intent extras. hasFileSuffix tests a URL against a fixed list of file
 * extensions.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;

import com.sylarix.mobile.BaseWebViewActivity;

/**
 * 网页加载页面
 * 
 * 
 */
public class Product_WebView extends BaseWebViewActivity {
	/** 可识别的文件后缀名 **/
	public static String[] fileSuffixes = new String[] { ".3gp", ".apk", ".asf", ".avi", ".bin", ".bmp", ".c", ".class",
			".conf", ".cpp", ".doc", ".docx", ".xls", ".xlsx", ".exe", ".gif", ".gtar", ".gz", ".jar", ".java", ".jpeg",
			".jpg", ".js", ".log", ".m3u", ".m4a", ".m4b", ".m4p", ".m4u", ".m4v", ".mov", ".mp2", ".mp3", ".mp4",
			".mpc", ".mpe", ".mpeg", ".mpg", ".mpg4", ".mpga", ".msg", ".ogg", ".pdf", ".png", ".pps", ".ppt", ".pptx",
			".prop", ".rc", ".rmvb", ".rtf", ".sh", ".tar", ".tgz", ".txt", ".wav", ".wma", ".wmv", ".wps", ".xml",
			".z", ".zip" };

	/**
	 * 判断urladdress是否有后缀名
	 * 
	 * @param urlAddress
	 */
	final boolean hasFileSuffix(String urlAddress) {
		// The check is case-sensitive: "a.pdf" matches but "a.PDF" does not. The first matching
		// suffix returns true.
		for (int i = 0; i < fileSuffixes.length; i++) {
			if (urlAddress.endsWith(fileSuffixes[i])) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = this.getIntent();
		setTitleBarRightText(intent.getBooleanExtra("showLeftButton", false), intent.getStringExtra("title"),
				intent.getStringExtra("rightButton"));
		String url = intent.getStringExtra("url");
		String data = intent.getStringExtra("data");
		webView.setWebViewClient(new ProductWebViewClient(this));

		// A non-empty url wins over data. If both are null or empty, nothing is loaded.
		if (url != null && !"".equals(url)) {
			webView.loadUrl(url);
		} else if (data != null && !"".equals(data)) {
			webView.loadDataWithBaseURL(null, data, null, "utf-8", null);
		}
	}

}
