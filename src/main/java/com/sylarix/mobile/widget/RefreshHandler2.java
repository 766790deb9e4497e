/*
 * Handler that refreshes HistoryDialog's list adapter on message code 100, which setItems posts
 * after refilling the adapter.
 */
package com.sylarix.mobile.widget;

import android.os.Handler;
import android.os.Message;

class RefreshHandler2 extends Handler {

    final HistoryDialog owner;

    RefreshHandler2(HistoryDialog historyDialog) {
        this.owner = historyDialog;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 100) {
        	owner.adapter.notifyDataSetChanged();
        }
    }
}
