// Stand-in for the hybrid-app library's (2.x) web view: a plain WebView (no JavaScript-to-plugin bridge).
package org.apache.cordova;

import android.content.Context;
import android.webkit.WebView;

public class CordovaWebView extends WebView {
	public boolean backButtonBound;

	public CordovaWebView(Context context) {
		super(context);
	}

	public void bindButton(boolean override) {
		backButtonBound = override;
	}
}
