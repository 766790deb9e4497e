/*
 * Any editor action, whatever its id, runs the activity's action 2 and returns true to mark the
 * event handled.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.KeyEvent;
import android.widget.TextView;

class EditorDoneListener implements TextView.OnEditorActionListener {

	final EditTextActivity1 activity;

	EditorDoneListener(EditTextActivity1 editTextActivity1) {
		activity = editTextActivity1;
	}

	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		activity.onActionClick(2);
		return true;
	}
}
