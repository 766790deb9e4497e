/*
 * Switches the pager to the screen whose index is stored as an Integer tag on the tapped tab, then
 * moves the indicator to the pager's current screen.
 */
package com.sylarix.mobile;

import android.view.View;

class TabClickListener implements View.OnClickListener{
	final BaseTabActivity activity;
	
	TabClickListener(BaseTabActivity owner){
		this.activity = owner;
	}
	@Override
	public void onClick(View v) {
		this.activity.contentPager.snapToScreen((Integer)v.getTag());
		this.activity.moveIndicatorTo(this.activity.contentPager.getCurScreen());
	}
}
