/*
 * Opens a choice dialog when a plan row is tapped, titled with the row's title and listing that
 * row's option pairs. The picked option goes to an AccidentStep2OptionCallback that remembers the
 * tapped row position.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;
import android.widget.AdapterView;

import com.sylarix.mobile.widget.ChoiceDialog;

class AccidentStep2ItemClickListener2 implements AdapterView.OnItemClickListener {

    final AccidentStep2New activity;

    AccidentStep2ItemClickListener2(AccidentStep2New activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        AccidentStep2OptionCallback callback = new AccidentStep2OptionCallback(this, position);
        ChoiceDialog.create2(activity, activity.planAdapter.getTitle(position))
                .loadItems(activity.planAdapter.getTitle(position))
                .setItems(activity.planAdapter.getOptionPairs(position))
                .setOnSelectListener(callback)
                .show();
    }
}
