/*
 * Expands or collapses one insured's detail block on tap and animates that row's arrow through the
 * activity. GONE becomes VISIBLE after showAnimation2; VISIBLE becomes GONE before showAnimation.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

class PolicyInsuredToggleClickListener implements View.OnClickListener {

    final PolicyInsuredsActivity activity;

    private final ImageView arrowView;
    private final LinearLayout detailLayout;

    PolicyInsuredToggleClickListener(PolicyInsuredsActivity activity, LinearLayout detailLayout, ImageView arrowView) {
        this.activity = activity;
        this.detailLayout = detailLayout;
        this.arrowView = arrowView;
    }

    public void onClick(View view) {
        // An INVISIBLE block is left unchanged.
        if (this.detailLayout.getVisibility() == View.GONE) {
            this.activity.showAnimation2(this.arrowView);
            this.detailLayout.setVisibility(View.VISIBLE);
            return;
        }

        // Only the exact VISIBLE state collapses. Together with the early return above, each tap
        // changes the block at most once.
        if (this.detailLayout.getVisibility() == View.VISIBLE) {
            this.detailLayout.setVisibility(View.GONE);
            this.activity.showAnimation(this.arrowView);
        }
    }
}
