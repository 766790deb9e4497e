/*
 * Ties MoreAcitvity's ratingDialog to page loading: the dialog shows while progress is below 100
 * and is dismissed at 100. Nothing is done once the activity is finishing, so a closing window's
 * dialog is left alone.
 */
package com.daldetro.ebz.ui.welcome;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class MoreChromeClient extends WebChromeClient {
  final MoreAcitvity activity;
  MoreChromeClient(MoreAcitvity activity) {
	  this.activity = activity;
  }

  public void onProgressChanged(WebView view, int newProgress)
  {
    if ((this.activity != null) && (!this.activity.isFinishing()))
    {
      if (newProgress == 100)
        this.activity.ratingDialog.dismiss();
      else
        this.activity.ratingDialog.show();
    }
    super.onProgressChanged(view, newProgress);
  }
}
