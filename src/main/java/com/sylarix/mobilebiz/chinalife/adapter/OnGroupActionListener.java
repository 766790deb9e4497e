/*
 * Callback that receives the position of the group whose action button was clicked.
 */
package com.sylarix.mobilebiz.chinalife.adapter;

public interface OnGroupActionListener {
    public void onAction(int position);
}
