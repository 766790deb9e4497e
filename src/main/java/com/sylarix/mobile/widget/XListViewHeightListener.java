/*
 * One-shot layout listener: at the first global layout it copies the header content's laid-out
 * height into the list's refreshHeight. It then unregisters itself, so later layouts leave that
 * value alone.
 */
package com.sylarix.mobile.widget;

import android.view.ViewTreeObserver;

class XListViewHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
        final XListView listView;

        XListViewHeightListener(XListView listView) {
            this.listView = listView;
        }

        @Override
        public void onGlobalLayout() {
            this.listView.refreshHeight = this.listView.headerContent.getHeight();
            this.listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
