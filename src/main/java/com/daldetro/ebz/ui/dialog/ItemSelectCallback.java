/*
 * Receives the original item object tapped in ListPickerDialog's item modes.
 */
package com.daldetro.ebz.ui.dialog;

public abstract interface ItemSelectCallback {
	public abstract void onItemSelected(Object item);
}
