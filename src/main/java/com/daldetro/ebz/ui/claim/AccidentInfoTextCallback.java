/*
 * Receives a string picked from a selection dialog and shows it in the owning activity's reason
 * view, replacing any earlier text.
 */
package com.daldetro.ebz.ui.claim;

class AccidentInfoTextCallback implements com.daldetro.ebz.ui.dialog.StringSelectCallback {
    final ClaimAccidentInfoActivity activity;

    AccidentInfoTextCallback(ClaimAccidentInfoActivity claimAccidentInfoActivity)
    {
        activity = claimAccidentInfoActivity;
    }

    @Override
    public void onStringSelected(String s)
    {
        activity.reasonView.setText(s);
    }
}
