/*
 * Exposes methods to JavaScript in the dividend query WebView. Calling a() with no arguments
 * finishes PolicyHongliQueryActivity.
 */
package com.daldetro.ebz.ui.policy.change;

import android.webkit.JavascriptInterface;

public class  HongliJsBridge {
	final PolicyHongliQueryActivity activity;

	public HongliJsBridge(PolicyHongliQueryActivity activity) {
		this.activity = activity;
	}

	@JavascriptInterface
	public void a(){ 
		activity.finish();
	}

	@JavascriptInterface
	public void a(String act0){ 

	}

	@JavascriptInterface
	public void a(String act1,String act2){ 

	}

	@JavascriptInterface
	public void b(String act3,String act4){ 

	}

}
