/*
 * Receives the label text tapped in ListPickerDialog's string mode.
 */
package com.daldetro.ebz.ui.dialog;

public abstract interface StringSelectCallback {
	public abstract void onStringSelected(String item);
}
