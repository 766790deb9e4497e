/*
 * When the popup closes, tells the time listener if the text differs from the text captured at
 * opening. A null text at opening counts as changed whenever the new text is non-null.
 */
package com.sylarix.mobile.widget;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

	private final String initText;
	final DateTimePicker owner;
	PopupDismissListener(DateTimePicker owner, String initText) {
		this.owner = owner;
		this.initText = initText;
	}
	public void onDismiss() {
		if (owner.timeListener != null) {
			String newText = owner.getTime();
			if ((initText == null && newText != null) ||
					(initText != null && !initText.equals(newText))) {
				owner.timeListener.onTimeChanged(initText, newText);
			}
		}
		// Scrolls back by the stored offset and clears it, so the next opening can scroll again.
		if (owner.scrollParent != null) {
			owner.scrollParent.scrollBy(0, -owner.scrollOffset);
			owner.scrollOffset = 0;
		}
	}

}
