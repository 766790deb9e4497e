/*
 * Caches a list row's title and description TextViews, plus the BranchAdapter that created the
 * holder.
 */
package com.daldetro.ebz.ui.branch;

import android.widget.TextView;

/**
 * 列表项的View holder对象
 */
class BranchViewHolder {
	final BranchAdapter adapter;

    TextView titleView;

    TextView detailView;

    BranchViewHolder(BranchAdapter adapter) {
    	this.adapter = adapter;
    }
}
