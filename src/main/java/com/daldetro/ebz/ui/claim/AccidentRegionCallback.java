/*
 * Stores a bank branch pick in the activity, putting the display name in the branch view and the
 * code in bankBranchCode so the shown label and the stored code are set together.
 */
package com.daldetro.ebz.ui.claim;

class AccidentRegionCallback implements com.daldetro.ebz.ui.dialog.CodedSelectCallback {
    final ClaimAccidentInfoActivity activity;

    AccidentRegionCallback(ClaimAccidentInfoActivity claimAccidentInfoActivity)
    {
        activity = claimAccidentInfoActivity;
    }

    @Override
    public void onCodeSelected(String name, String code)
    {
        activity.bankBranchView.setText(name);
        activity.bankBranchCode = code;
    }
}
