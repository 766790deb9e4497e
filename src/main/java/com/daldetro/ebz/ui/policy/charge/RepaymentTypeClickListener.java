/*
 * Builds the list of repayment choices and opens a picker over it, and RepaymentTypeCallback
 * applies the pick. Only policies older than three years can offer interest-only repayment.
 * Otherwise the full amount is the single choice and is written into repayItemText right away.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.ui.dialog.ListPickerDialog;

import java.util.ArrayList;
import java.util.List;

class RepaymentTypeClickListener implements View.OnClickListener {
    final PolicyChargeSortActivity activity;


    RepaymentTypeClickListener(final PolicyChargeSortActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(final View v) {
        final List<String> repaymentList = new ArrayList<String>();

        // For example, getPolicyYears() of 4 with an interest text of "12.5" offers both options,
        // while 3 or less offers only "还本息和".
        if (AppContext.getUserInfo().getPolicyYears() > 3) {

            // 利息为0时只能全部还款；否则既可以全部也可以只还利息
            if (!("0.0").equals(activity.interestText.getText().toString()))
                repaymentList.add("仅还利息");
            repaymentList.add("还本息和");
        } else {
            repaymentList.add("还本息和");
            // This label is set before the dialog is shown, even though the callback writes the
            // same label when it is picked.
            activity.repayItemText.setText("还本息和");
        }
        new ListPickerDialog(activity, v, "选择还款项目", repaymentList,
                new RepaymentTypeCallback(this)).show();
    }
}
