/*
 * Click listener that closes the activity's sliding drawer only when it is open; a click on a
 * closed drawer does nothing.
 */
package com.daldetro.ebz.ui.welcome;

import android.view.View;
import android.view.View.OnClickListener;

class DrawerCloseClickListener implements OnClickListener{
	final MainActivityNew2 activity;
	
	DrawerCloseClickListener(MainActivityNew2 activity) {
		this.activity = activity;
	}
	
	final public void onClick(View v) {
		if(activity.slidingDrawer.isOpened()){
			activity.slidingDrawer.close();
		}
	}

}
