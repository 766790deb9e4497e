/*
 * Opens a list picker of the certificate type options, anchored on the clicked view. The picker
 * reports the chosen string to a CertTypeSelectedListener, which writes it into the registration
 * activity's cert type field.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.view.View;

import com.daldetro.ebz.ui.dialog.ListPickerDialog;
import com.daldetro.ebz.R;

/**
 * OnClickListener that shows the cert type picker dialog.
 */
class CertTypePickerListener implements View.OnClickListener {
    final RegisterStepOneActivity activity;

    CertTypePickerListener(RegisterStepOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ListPickerDialog picker = new ListPickerDialog(activity, v, "请选择证件类型",
                R.array.jt_id_type, new CertTypeSelectedListener(this));
        picker.show();
    }
}
