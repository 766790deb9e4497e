/*
 * Moves the tab indicator whenever the content pager reports a newly selected screen position.
 */
package com.sylarix.mobile;

import com.sylarix.mobile.widget.OnItemSelectedListener;

class TabScreenChangeListener implements OnItemSelectedListener{
	final BaseTabActivity activity;
	
	TabScreenChangeListener(BaseTabActivity owner){
		this.activity = owner;
	}
	
	@Override
	public void onItemSelected(int position) {
		this.activity.moveIndicatorTo(position);
	}
}
