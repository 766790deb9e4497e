/*
 * Callback that receives a field's previous and new value as strings.
 */
package com.sylarix.mobilebiz.chinalife.widget;

public interface InputViewValueListener {
	public void onValueChanged(String oldValue, String newValue);
}
