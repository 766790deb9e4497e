/*
 * Holds the widgets of one claim history row, so that a recycled row is filled without looking its
 * views up again.
 */
package com.daldetro.ebz.ui.claim;

import android.widget.LinearLayout;
import android.widget.TextView;

	class ClaimItemViewHolder {
		final ClaimListAdapter adapter;
		
		ClaimItemViewHolder(ClaimListAdapter adapter){
			this.adapter = adapter;
		}
		
		TextView titleView;
		TextView claimNoView;
		TextView dateView;
		TextView statusView;
		TextView amountView;
		TextView reporterView;
		TextView descriptionView;
		LinearLayout imageContainer;
	}
