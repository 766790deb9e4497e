package com.daldetro.ebz.ui.dialog;

/**
 * Interface listener that gets a callback when the confirm button on the input
 * dialog has been pressed once the input field has length.
 * 
 */
public interface InputCallback {
	/**
	 * Receives the entered text, which is never empty.
	 */
	void onInput(String input);
}
