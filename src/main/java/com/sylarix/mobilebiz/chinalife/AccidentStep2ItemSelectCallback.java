/*
 * Stores the option index chosen in the dialog against the row captured at creation, then
 * recomputes the premium for activity.productType. The price and value arguments are not used.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.widget.AmountInputListener;

class AccidentStep2ItemSelectCallback implements AmountInputListener {

	final AccidentStep2ItemClickListener parent;

	private final int index;

	AccidentStep2ItemSelectCallback(AccidentStep2ItemClickListener accidentStep2ItemClickListener, int position) {
        parent = accidentStep2ItemClickListener;
        index = position;
    }

	@Override
	public void onSelected(int which, String value, String price) {
		// The selection is saved before calculatePremium runs.
		parent.activity.policyAdapter.setSelection(index, which);

		parent.activity.calculatePremium(parent.activity.productType);

	}
}
