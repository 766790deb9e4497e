/*
 * Receives the date picked in the dialog that the second date field opens, and writes it into the
 * activity's end date view.
 */
package com.daldetro.ebz.ui.policy;

import com.daldetro.ebz.ui.dialog.OnTextSelectedListener;

class DealInfoSecondFieldCallback implements OnTextSelectedListener {
    
    final DealInfoSecondFieldClickListener owner;

    DealInfoSecondFieldCallback(DealInfoSecondFieldClickListener owner) {
    	this.owner = owner;
    }

    @Override
    public void select(String date) {
        owner.activity.endDateView.setText(date);
    }

}
