/*
 * Swaps the visibility of the drawer handle and drawer content views whenever the sliding drawer
 * reports a flow change.
 */
package com.daldetro.ebz.ui.welcome;

import android.view.View;

import com.daldetro.ebz.ui.welcome.widget.OnFlowListener;

class DrawerFlowListener implements OnFlowListener{
	final MainActivityNew2 activity;
	
	DrawerFlowListener(MainActivityNew2 activity) {
		this.activity =activity;
	}
	@Override
	final public void onFlowChanged(int type) {
		// Type 1 makes the content INVISIBLE and the handle GONE; any other type makes the content
		// GONE and the handle VISIBLE. The direct setVisibility calls run last, so they decide the
		// final state.
		if(type == 1){
			activity.setViewVisibility(activity.drawerHandleView, -1);
			activity.drawerContentView.setVisibility(View.INVISIBLE);
			activity.drawerHandleView.setVisibility(View.GONE);
		}else{
			activity.setViewVisibility(activity.drawerHandleView, 1);
			activity.drawerContentView.setVisibility(View.GONE);
			activity.drawerHandleView.setVisibility(View.VISIBLE);
		}
	}
}
