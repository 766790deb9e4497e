/*
 * Rebuilds the pay-way and duration choices on CheungStep1 when this selector changes: it takes
 * the child of the product tree at the sex selector's index, then the age node under that child.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.widget.OnOptionSelectedListener;

class AgeSelectCallback implements OnOptionSelectedListener
{
    final CheungStep1 activity;

    AgeSelectCallback(CheungStep1 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onOptionSelected(String value, String label,
            String selectedOption, String subOptions)
    {
        activity.sexNode = activity.productTree.getChild(activity.sexSelect
                .getSelectedIndex());

        // Only ages 18 through 50 are looked up, by their decimal string (age 30 finds child
        // "30"); any other age, such as 51, empties the pay-way options.
        if (activity.age > 17 && activity.age < 51)
        {
            activity.ageNode = activity.sexNode.findChild(""
                    + activity.age);
            activity.paywaySelect.setSelectOptions(activity.ageNode.toArray());
        }
        else
        {
            activity.paywaySelect.clearOptions();
        }
        // Durations hang under a pay way, so they are cleared on every change and filled again
        // later.
        activity.durationSelect.clearOptions();
    }

    @Override
    public boolean interceptClick()
    {
        return true;
    }
}
