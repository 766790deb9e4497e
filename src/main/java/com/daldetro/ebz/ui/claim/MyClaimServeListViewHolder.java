package com.daldetro.ebz.ui.claim;

import android.widget.TextView;

/**
 * Holds the four text views of one MyClaimServeListAdapter row, kept as the row's tag so recycled
 * rows reuse them.
 */
class MyClaimServeListViewHolder {
    TextView claimNoView;
    TextView fourthView;
    final MyClaimServeListAdapter owner;
    TextView secondView;
    TextView thirdView;

    MyClaimServeListViewHolder(MyClaimServeListAdapter myClaimServeListAdapter)
    {
        owner = myClaimServeListAdapter;
    }
}
