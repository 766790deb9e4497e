/*
 * After the tab indicator's animation ends, clears that animation and lays the indicator out at
 * the bounds of the selected tab view. It then reports the tab index to the activity's tab
 * listener, if one is set.
 */
package com.sylarix.mobile;

import android.view.View;
import android.view.animation.Animation;

class TabAnimationListener implements Animation.AnimationListener{
	final BaseTabActivity activity;
	private final View view;
	private final int index;
	
	TabAnimationListener(BaseTabActivity owner, View view, int index){
		this.activity = owner;
		this.view = view;
		this.index = index;
	}
	
	@Override
	public void onAnimationStart(Animation animation) {}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationEnd(Animation animation) {
		this.activity.indicator.clearAnimation();
		this.activity.indicator.layout(view.getLeft(), view.getTop(),
				view.getRight(), view.getBottom());
		
		if(activity.tabListener != null){
			activity.tabListener.onItemSelected(this.index);
		}
	}
}
