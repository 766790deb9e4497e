/*
 * Callback that receives the position of the product whose button was clicked.
 */
package com.sylarix.mobilebiz.chinalife.adapter;

public interface OnProductSelectListener {
    public void onItemSelected(int position);
}
