/*
 * Records the last tapped row. Every click stores the clicked view and position on the owning
 * fragment, replacing the -1 start value or any earlier choice.
 */
package com.sylarix.mobile.detail;

import android.view.View;
import android.widget.AdapterView;

class EndorseItemClickListener implements AdapterView.OnItemClickListener {
    final EndorseInfoFragment owner;

    EndorseItemClickListener(EndorseInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (owner.selectedPosition < 0) {
            owner.selectedView = view;
            owner.selectedPosition = position;
        } else {
            owner.selectedView = view;
            owner.selectedPosition = position;
        }
    }
}
