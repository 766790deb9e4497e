/*
 * Applies an option picked in a plan dialog. The stored row position and the picked option index
 * go to planAdapter.setSelection, and then refreshPremium is called.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.widget.AmountInputListener;

class AccidentStep2OptionCallback implements AmountInputListener {

    final AccidentStep2ItemClickListener2 listener;
    private final int position;

    AccidentStep2OptionCallback(AccidentStep2ItemClickListener2 listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onSelected(int position, String key, String value) {
        this.listener.activity.planAdapter.setSelection(this.position, position);
        listener.activity.refreshPremium();
    }
}
