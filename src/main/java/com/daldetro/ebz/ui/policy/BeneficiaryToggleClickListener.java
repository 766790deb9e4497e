/*
 * Expands or collapses one section on click: a GONE layout becomes VISIBLE and its arrow rotates
 * forward, and a VISIBLE layout becomes GONE and its arrow rotates back.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daldetro.ebz.common.util.AnimationUtil;

class BeneficiaryToggleClickListener implements View.OnClickListener {
	
	final PolicyBeneficiarysActivity activity;
	
	private final LinearLayout layout;
	
	private final ImageView arrow;
	
	BeneficiaryToggleClickListener(PolicyBeneficiarysActivity activity,
			LinearLayout layout, ImageView arrow) {
		
		this.activity = activity;
		this.layout = layout;
		this.arrow = arrow;
	}

	@Override
	public void onClick(View v) {
		// An INVISIBLE layout matches neither branch, so a click then changes nothing.
		if (layout.getVisibility() == View.GONE) {
			AnimationUtil.rotateForward(arrow);
			layout.setVisibility(View.VISIBLE);
		} else if (layout.getVisibility() == View.VISIBLE) {
			AnimationUtil.rotateBack(arrow);
			layout.setVisibility(View.GONE);
		}
	}
}
