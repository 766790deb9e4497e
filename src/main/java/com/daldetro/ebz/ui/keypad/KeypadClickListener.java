/*
 * Handles every key of the keypad built by KeypadView: digit keys append to the pad's shared
 * digits string and redraw the display, backspace drops the last character, and confirm does
 * nothing.
 */
package com.daldetro.ebz.ui.keypad;

import android.view.View;
import android.widget.TextView;

import com.daldetro.ebz.R;

class KeypadClickListener implements View.OnClickListener {
	final KeypadView pad;
	private TextView display;

	public KeypadClickListener(KeypadView pad, TextView display) {
		this.pad = pad;
		this.display=display;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button1:
			// Appending stops once the length equals maxLength; with maxLength 6, "12345" accepts
			// one more digit and "123456" ignores further presses.
			if (pad.digits.length() != pad.maxLength) {
				// String += int appends the decimal digit, so "12" becomes "121".
				pad.digits += 1;
				display.setText(pad.digits);
			}
			break;
		case R.id.button2:
			if (pad.digits.length() != pad.maxLength) {
				pad.digits += 2;
				display.setText(pad.digits);
			}
			break;
		case R.id.button3:
			if (pad.digits.length() != pad.maxLength) {
				pad.digits += 3;
				display.setText(pad.digits);
				
			}
			break;
		case R.id.button4:
			if (pad.digits.length() != pad.maxLength) {
				pad.digits += 4;
				display.setText(pad.digits);
			}
			break;
		case R.id.button5:
			if (pad.digits.length() != pad.maxLength) {
				pad.digits += 5;
				display.setText(pad.digits);
			}
			break;
		case R.id.button6:
			if (pad.digits.length() != pad.maxLength) {
				pad.digits += 6;
				display.setText(pad.digits);
			}
			break;
		case R.id.button7:
			if (pad.digits.length() != pad.maxLength) {
				pad.digits += 7;
				display.setText(pad.digits);
			}
			break;
		case R.id.button8:
			if (pad.digits.length() != pad.maxLength) {
				pad.digits += 8;
				display.setText(pad.digits);
				
			}
			break;
		case R.id.button9:
			if (pad.digits.length() != pad.maxLength) {
				pad.digits += 9;
				display.setText(pad.digits);
				
			}
			break;
		case R.id.button0:
			if (pad.digits.length() != pad.maxLength) {
				// Appends the character '0', so leading zeros are kept as typed.
				pad.digits += 0;
				display.setText(pad.digits);
				
			}
			break;
		case R.id.backspaceButton:
			// On an empty string backspace leaves it empty, but the display is still reset to
			// digits.
			if (pad.digits.length() > 0) {
					pad.digits = pad.digits.substring(0,pad.digits.length()-1);
			}
			display.setText(pad.digits);
			break;
		case R.id.confirmButton:
			break;
		}
	}

}
