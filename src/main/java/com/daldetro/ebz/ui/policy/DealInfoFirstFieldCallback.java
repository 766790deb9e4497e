/*
 * Receives the date picked in the dialog that the first date field opens, and writes it into the
 * activity's start date view.
 */
package com.daldetro.ebz.ui.policy;

import com.daldetro.ebz.ui.dialog.OnTextSelectedListener;

class DealInfoFirstFieldCallback implements OnTextSelectedListener {
    
    final DealInfoFirstFieldClickListener owner;

    DealInfoFirstFieldCallback(DealInfoFirstFieldClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void select(String date) {
        owner.activity.startDateView.setText(date);
    }

}
