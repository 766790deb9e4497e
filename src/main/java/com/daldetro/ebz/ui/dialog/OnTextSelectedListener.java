package com.daldetro.ebz.ui.dialog;

/**
 * Listener that is triggered once the confirm button is pressed on the date
 * dialog. It passes the selected string to the caller.
 */
public interface OnTextSelectedListener {
	/**
	 * Receives the date string chosen when confirm is pressed.
	 */
	void select(String text);
}
