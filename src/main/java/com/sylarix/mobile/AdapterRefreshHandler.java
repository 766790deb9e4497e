/*
 * Refreshes the owning list activity's adapter when a message with the matching code arrives;
 * every other message code is ignored.
 */
package com.sylarix.mobile;

import android.os.Handler;
import android.os.Message;

class AdapterRefreshHandler extends Handler{
	final BaseListActivity activity;
	
	AdapterRefreshHandler(BaseListActivity owner){
		this.activity = owner;	
	}
	@Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0xFFFFFFFF:
                activity.adapter.notifyDataSetChanged();
                break;
        }
    }
}
