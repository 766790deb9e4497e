/*
 * Snaps the launcher's scroll layout to the page number that was fixed when PageIndicator.addDot
 * created this listener.
 */
package com.sylarix.mobile.widget;

import android.view.View;

class PageDotClickListener implements View.OnClickListener {
  final PageIndicator indicator;
  private final int page;

  PageDotClickListener(final PageIndicator indicator, final int page) {
    this.indicator = indicator;
    this.page = page;
  }

  @Override
  public void onClick(final View v) {
    indicator.launcher.scrollLayout.snapToScreen(page);
  }
}
