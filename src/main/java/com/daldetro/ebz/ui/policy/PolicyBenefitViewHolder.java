/*
 * Caches the four TextViews of one benefit row so that recycled rows skip the view lookups.
 */
package com.daldetro.ebz.ui.policy;

import android.widget.TextView;

class PolicyBenefitViewHolder {
    TextView dateView;
    TextView nameView;
    TextView statusView;
    TextView valueView;
}
