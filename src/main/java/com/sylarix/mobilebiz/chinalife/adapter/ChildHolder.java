/*
 * Caches up to seven text views of one child row so GroupedListAdapter can refill a recycled row
 * without looking the views up again.
 */
package com.sylarix.mobilebiz.chinalife.adapter;

import android.widget.TextView;

class ChildHolder {
    final GroupedListAdapter owner;
    TextView firstView, secondView, thirdView, fourthView, fifthView, sixthView, seventhView;

    ChildHolder(GroupedListAdapter owner) {
        this.owner = owner;
    }
}
