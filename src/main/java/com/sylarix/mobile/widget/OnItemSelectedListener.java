/*
 * Callback that receives the position of the item that was selected.
 */
package com.sylarix.mobile.widget;

public interface OnItemSelectedListener {
    void onItemSelected(int position);
}
