package com.daldetro.ebz.ui.claim;

/**
 * Handles a province pick: name is the label and code is its code.
 */
class AccidentOptionCallback implements com.daldetro.ebz.ui.dialog.CodedSelectCallback {
    final ClaimAccidentInfoActivity activity;

    AccidentOptionCallback(ClaimAccidentInfoActivity claimAccidentInfoActivity)
    {
        activity = claimAccidentInfoActivity;
    }

    @Override
    public void onCodeSelected(String name, String code)
    {
        // a different province invalidates the chosen city
        if(!activity.provinceCode.equals(code))
            activity.cityView.setText("");
        // The code is stored only after the comparison above, so that comparison sees the previous
        // province. A null provinceCode throws.
        activity.provinceView.setText(name);
        activity.provinceCode = code;
        // The static reportNo receives the province label.
        ClaimReportActivity.reportNo = name;
    }
}
