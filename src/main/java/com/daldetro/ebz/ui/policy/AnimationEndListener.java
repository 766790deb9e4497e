/*
 * An animation listener with empty start, end and repeat callbacks, so no step follows the
 * animation.
 */
package com.daldetro.ebz.ui.policy;

import android.view.animation.Animation;

/**
 * 表单平移动画的监听，动画前后无需处理。
 */
class AnimationEndListener implements Animation.AnimationListener
{
    final PolicyMtnHldCustInfoStepOneActivity activity;

    AnimationEndListener(PolicyMtnHldCustInfoStepOneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }
}
