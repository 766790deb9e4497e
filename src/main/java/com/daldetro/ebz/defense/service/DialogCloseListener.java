/*
 * First click listener passed to SignatureVerifier's two-button mismatch dialog; its onClick takes
 * no action.
 */
package com.daldetro.ebz.defense.service;

import android.view.View;

class DialogCloseListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {

    }

}
