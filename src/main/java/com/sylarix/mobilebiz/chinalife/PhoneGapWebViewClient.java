/*
 * Keeps Cordova's page handling and adds one step: once a page finishes loading, the PhoneGap
 * activity's loading dialog is dismissed.
 */
package com.sylarix.mobilebiz.chinalife;

import android.webkit.WebView;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewClient;

class PhoneGapWebViewClient extends CordovaWebViewClient{

	final PhoneGap gap;

	PhoneGapWebViewClient(PhoneGap phoneGap, CordovaInterface cordovaInterface, CordovaWebView cordovaWebView){
		super(cordovaInterface,cordovaWebView);
		gap = phoneGap;
	}

	public void onPageFinished(WebView webView, String url)
    {
        super.onPageFinished(webView, url);
        // loadingDialog must be set before the first page finishes, because it is used here
        // without a null check.
        gap.loadingDialog.dismiss();
    }
	
}
