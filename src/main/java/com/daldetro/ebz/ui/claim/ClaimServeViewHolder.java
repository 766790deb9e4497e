package com.daldetro.ebz.ui.claim;

import android.widget.TextView;

/**
 * Holds the four text views of a ClaimServeAdapter row, found once at inflation and reused
 * whenever that row is recycled.
 */
class ClaimServeViewHolder {
    TextView claimNoView;
    TextView fourthView;
    final ClaimServeAdapter owner;
    TextView secondView;
    TextView thirdView;

    ClaimServeViewHolder(ClaimServeAdapter claimServeAdapter)
    {
        owner = claimServeAdapter;
    }
}
