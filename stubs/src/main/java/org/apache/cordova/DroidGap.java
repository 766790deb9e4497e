// Stand-in for the hybrid-app library's (2.x) DroidGap activity: shows one CordovaWebView with the given clients
// and loads the page into it.
package org.apache.cordova;

import android.app.Activity;
import android.os.Bundle;

public class DroidGap extends Activity implements CordovaInterface {
	protected CordovaWebView appView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public void init() {
		CordovaWebView view = new CordovaWebView(this);
		init(view, new CordovaWebViewClient(this, view), new CordovaChromeClient(this, view));
	}

	public void init(CordovaWebView view, CordovaWebViewClient client, CordovaChromeClient chrome) {
		appView = view;
		view.setWebViewClient(client);
		view.setWebChromeClient(chrome);
		setContentView(view);
	}

	public void loadUrl(String url) {
		if (appView == null) {
			init();
		}
		appView.loadUrl(url);
	}

	public Activity getActivity() {
		return this;
	}
}
