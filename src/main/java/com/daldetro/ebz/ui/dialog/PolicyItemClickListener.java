/*
 * Row click for PolicyListAdapter that passes the PolicyProduct at its fixed position to the
 * picker's listener, then closes the picker.
 */
package com.daldetro.ebz.ui.dialog;

import android.view.View;

class PolicyItemClickListener implements View.OnClickListener
{
    final PolicyListAdapter adapter;
    private final int position;

    PolicyItemClickListener(PolicyListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v)
    {
        // Here the callback runs before dismiss, the reverse of the dialog button handlers.
        this.adapter.holder.listener.onSelected(this.adapter.holder.persons.get(this.position));
        this.adapter.holder.dismiss();
    }
}
