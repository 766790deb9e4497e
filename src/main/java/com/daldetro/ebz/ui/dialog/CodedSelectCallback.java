/*
 * Receives the label and code of the row tapped in ListPickerDialog's coded mode.
 */
package com.daldetro.ebz.ui.dialog;

public abstract interface CodedSelectCallback {
	public abstract void onCodeSelected(String name, String code);
}
