/*
 * Passes a click on a group row's button to the adapter's OnGroupActionListener, using the group
 * position fixed at bind time. It does nothing while the adapter has no listener.
 */
package com.sylarix.mobilebiz.chinalife.adapter;

import android.view.View;

class GroupActionListener implements View.OnClickListener {
    private final int position;
    final GroupedListAdapter adapter;

    GroupActionListener(GroupedListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onAction(position);
        }
    }
}
