/*
 * Shows a string chosen from a selection dialog in the owning activity's result view, replacing
 * whatever that view showed before.
 */
package com.daldetro.ebz.ui.claim;

class AccidentSecondTextCallback implements com.daldetro.ebz.ui.dialog.StringSelectCallback {
    final ClaimAccidentInfoActivity activity;

    AccidentSecondTextCallback(ClaimAccidentInfoActivity claimAccidentInfoActivity)
    {
        activity = claimAccidentInfoActivity;
    }

    @Override
    public void onStringSelected(String s)
    {
        activity.resultView.setText(s);
    }
}
