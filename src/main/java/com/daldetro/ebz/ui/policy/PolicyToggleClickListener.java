/*
 * Toggles one section of PolicyAddedPolicys on click: GONE becomes VISIBLE with the arrow rotated
 * forward, and VISIBLE becomes GONE with the arrow rotated back.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daldetro.ebz.common.util.AnimationUtil;

class PolicyToggleClickListener implements View.OnClickListener {
	
	final PolicyAddedPolicys policys;
	
	private final LinearLayout layout;
	
	private final ImageView arrow;
	
	PolicyToggleClickListener(PolicyAddedPolicys policys,
			LinearLayout layout, ImageView arrow) {
		
		this.policys = policys;
		this.layout = layout;
		this.arrow = arrow;
	}

	@Override
	public void onClick(View v) {
		// Any other visibility, such as INVISIBLE, is left as it is by a click.
		if (layout.getVisibility() == View.GONE) {
			AnimationUtil.rotateForward(arrow);
			layout.setVisibility(View.VISIBLE);
		} else if (layout.getVisibility() == View.VISIBLE) {
			AnimationUtil.rotateBack(arrow);
			layout.setVisibility(View.GONE);
		}
	}

}
