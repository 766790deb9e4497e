/*
 * Callback that receives the position of a selected item.
 */
package com.calsaro.core;

public interface ItemSelectListener {
	void onItemSelected(int index);
}
