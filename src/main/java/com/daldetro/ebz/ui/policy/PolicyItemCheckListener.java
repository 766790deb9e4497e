/*
 * Check listener bound to one row position that copies the check state into the enabled flag of
 * the item at that position.
 */
package com.daldetro.ebz.ui.policy;

import android.widget.CompoundButton;

import com.daldetro.ebz.policy.entity.PolicyStatus;

class PolicyItemCheckListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{
    final PolicyItemAdapter adapter;
    private final int position;

    PolicyItemCheckListener(PolicyItemAdapter policyItemAdapter, int i)
    {
        adapter = policyItemAdapter;
        position = i;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // position is fixed at creation, so a reused row needs a new listener before its check
        // state is set.
        adapter.activity.items.get(position).setEnabled(isChecked);
    }
}
