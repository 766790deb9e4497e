/*
 * Callback that receives the AccidentCustom whose view was clicked.
 */
package com.sylarix.mobilebiz.chinalife.widget;

public interface AccidentCustomCallback {
	void onCustomSelected(AccidentCustom custom);
}
