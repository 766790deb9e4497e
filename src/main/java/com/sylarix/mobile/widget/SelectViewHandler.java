/*
 * Runs on the looper of the thread that built the SelectView. On message 100, sent after the
 * option table changes, it tells the option adapter to refresh; every other message is ignored.
 */
package com.sylarix.mobile.widget;

import android.os.Handler;
import android.os.Message;

class SelectViewHandler extends Handler {
        final SelectView selectView;

        SelectViewHandler(SelectView selectView) {
            this.selectView = selectView;
        }

        @Override
        public void handleMessage(Message message) {
            //100 表示选项已变化，刷新列表
            if (message.what == 100) {
                this.selectView.adapter.notifyDataSetChanged();
            }
        }
    }
