/*
 * Receives the PolicyProduct tapped in ListPickerDialog's policy mode, typed as Object.
 */
package com.daldetro.ebz.ui.dialog;

public abstract interface PolicySelectCallback
{
    public abstract void onPolicySelected(Object policy);
}
