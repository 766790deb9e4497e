/*
 * Copies the string picked in the cert type list into the registration activity's cert type view.
 * It reaches the activity through the listener that opened the picker.
 */
package com.daldetro.ebz.ui.loginandregister;

import com.daldetro.ebz.ui.dialog.StringSelectCallback;

/**
 * Callback for when cert type is selected from picker.
 */
class CertTypeSelectedListener implements StringSelectCallback {
    final CertTypePickerListener parent;

    CertTypeSelectedListener(CertTypePickerListener parent) {
        this.parent = parent;
    }

    @Override
    public void onStringSelected(String selected) {
        parent.activity.certTypeView.setText(selected);
    }
}
