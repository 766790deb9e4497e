/*
 * Checks the loan amount as it is typed into loanAmountInput. It trims input with more than two
 * decimal places and warns when the amount is above maxLoanView or at least 100000.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class LoanAmountTextWatcher implements TextWatcher {

    final PolicyJieKuanActivity activity;

    LoanAmountTextWatcher(PolicyJieKuanActivity activity) {
        this.activity = activity;
    }
    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // Reads the field itself rather than s, so it always sees the whole current text.
        String string = activity.loanAmountInput.getText().toString();
        if (TextUtils.isEmpty(string) || !string.substring(0, 0).equals(".")) {
            if (TextUtils.isEmpty(string)
                    || !string.substring(string.length() - 1, string.length())
                    .equals(".")) {
                String arr[] = string.split("\\.");
                // Example: "12.345" splits into "12" and "345"; three decimals exceed two, so the
                // text becomes "12.34" and the cursor moves to 5. setText calls this watcher
                // again, but "34" has only two digits, so it stops.
                if (arr.length > 1 && arr[1].length() > 2) {
                    activity.loanAmountInput.setText(string.subSequence(0,
                            string.length() - 1));
                    activity.loanAmountInput.setSelection(string.length() - 1);
                } else if(!TextUtils.isEmpty(string)){
                    double amount = Double.parseDouble(string);
                    double max = Double.parseDouble(activity.maxLoanView.getText().toString());
                    double result = max - amount;
                    // Example: with max 50000 and amount 60000, result is -10000, so the max
                    // message shows and the 100000 check is skipped.
                    if (result < 0) {
                        activity.showMessage("借款金额需小于或等于最高借款金额");
                        return;
                    }
                    if(amount >= 100000){
                        activity.showMessage("您只能办理金额小于10万元的借款业务");
                    }
                }
            }
        }
    }
}
