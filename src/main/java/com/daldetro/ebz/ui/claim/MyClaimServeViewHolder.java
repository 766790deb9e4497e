package com.daldetro.ebz.ui.claim;

import android.widget.TextView;

/**
 * Caches the six text views of a policyholder row so MyClaimServeAdapter can rebind a recycled row
 * without searching its layout again.
 */
class MyClaimServeViewHolder {
    TextView birthdayView;
    TextView emptyView;
    TextView genderView;
    TextView idTypeView;
    TextView nameView;
    TextView numberView;
    final MyClaimServeAdapter owner;

    MyClaimServeViewHolder(MyClaimServeAdapter myClaimServeAdapter)
    {
        owner = myClaimServeAdapter;
    }
}
