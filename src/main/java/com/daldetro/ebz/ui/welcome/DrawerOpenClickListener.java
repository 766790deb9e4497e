/*
 * Click listener that opens the activity's sliding drawer only when it is not already open;
 * MainActivityNew2 attaches it to the drawer handle.
 */
package com.daldetro.ebz.ui.welcome;

import android.view.View;
import android.view.View.OnClickListener;

class DrawerOpenClickListener implements OnClickListener{
	final MainActivityNew2 activity;
	
	DrawerOpenClickListener(MainActivityNew2 activity) {
		this.activity  = activity;
	}
	
	final public void onClick(View v) {
		if(!activity.slidingDrawer.isOpened()){
			activity.slidingDrawer.open();
		}
		
	}

}
