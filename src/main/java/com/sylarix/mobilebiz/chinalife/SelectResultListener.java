/*
 * When an entry is chosen it shows the value in et with the cursor at its end, returns the key and
 * value to the caller as extras, and closes the activity.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;

import com.sylarix.mobile.widget.AmountInputListener;

class SelectResultListener implements AmountInputListener {
	final EditTextActivity1 activity;

	SelectResultListener(EditTextActivity1 editTextActivity1) {
		activity = editTextActivity1;
	}

	@Override
	public void onSelected(int i, String key, String value) {
		activity.et.setText(value);
		activity.et.setSelection(value.length());
		Intent intent = new Intent();
		intent.putExtra("key", key);
		intent.putExtra("value", value);
		// R.string.cancel is the result code that the caller must match.
		activity.setResult(R.string.cancel, intent);
		activity.finish();
	}
}
