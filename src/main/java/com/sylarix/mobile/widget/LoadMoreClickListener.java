package com.sylarix.mobile.widget;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {
        final XListView listView;

        LoadMoreClickListener(XListView listView) {
            this.listView = listView;
        }

        @Override
        public void onClick(View view) {
            // Each click calls startLoadMore, with no guard against loads already running.
            this.listView.startLoadMore();
        }
    }
