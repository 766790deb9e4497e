package com.daldetro.ebz.ui.claim;

/**
 * Handles a city pick: name is the label and code is its code. The static reportDate receives the
 * label.
 */
class AccidentCodeCallback implements com.daldetro.ebz.ui.dialog.CodedSelectCallback {
    final ClaimAccidentInfoActivity activity;

    AccidentCodeCallback(ClaimAccidentInfoActivity claimAccidentInfoActivity)
    {
        activity = claimAccidentInfoActivity;
    }

    @Override
    public void onCodeSelected(String name, String code)
    {
        activity.cityView.setText(name);
        activity.cityCode = code;
        ClaimReportActivity.reportDate = name;
    }
}
