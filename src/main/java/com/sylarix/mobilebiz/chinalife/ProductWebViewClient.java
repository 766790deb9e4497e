/*
 * Handles link navigation inside Product_WebView. URLs with a file suffix are downloaded through
 * DownloadPdfTask; all others are recorded in historyStack and loaded in the same WebView.
 */
package com.sylarix.mobilebiz.chinalife;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sylarix.mobile.widget.LoadingDialog;

class ProductWebViewClient extends WebViewClient{

	final Product_WebView view;

	ProductWebViewClient(Product_WebView productWebView){
		view = productWebView;
	}

	public boolean shouldOverrideUrlLoading(WebView wview, String url)
    {
        if(view.hasFileSuffix(url)){
        	// The array passed to execute is not read; the task works from the URL given to its
        	// constructor.
        	new DownloadPdfTask(this, url).execute(new String[] {
                    ""
              });
        }else{
	        if(view.loadingDialog == null)
	            view.loadingDialog = LoadingDialog.show(view);
	        view.historyStack.push(url);
	        wview.loadUrl(url);
        }
        return true;
    }
	
}
