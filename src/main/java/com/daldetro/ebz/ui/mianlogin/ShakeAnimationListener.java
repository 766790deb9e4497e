/*
 * An animation listener whose start, end and repeat callbacks are all empty. Attaching it starts
 * no follow-up work when the animation finishes.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.view.animation.Animation;

/**
 * 表单动画的监听，动画前后无需处理。
 */
class ShakeAnimationListener implements Animation.AnimationListener {
	final MianPolicyMtnHldCustInfoStepOneActivity activity;

	ShakeAnimationListener(MianPolicyMtnHldCustInfoStepOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
