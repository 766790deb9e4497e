/*
 * Second step of the walk down the product tree on CheungStep1: the chosen pay way selects a child
 * of ageNode by index, and that child's entries become the duration options.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.widget.OnOptionSelectedListener;

/**
 * Sets the duration options from the chosen pay way. ageNode must already be set.
 */
class SubOptionSelectCallback implements OnOptionSelectedListener
{
    final CheungStep1 activity;

    SubOptionSelectCallback(CheungStep1 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onOptionSelected(String value, String label,
            String selectedOption, String subOptions)
    {
        // The index lines up with ageNode's children because the pay-way options were filled from
        // ageNode.toArray().
        activity.paywayNode = activity.ageNode.getChild(activity.paywaySelect
                .getSelectedIndex());
        activity.durationSelect.setSelectOptions(activity.paywayNode.toArray());
    }

    @Override
    public boolean interceptClick()
    {
        return true;
    }
}
