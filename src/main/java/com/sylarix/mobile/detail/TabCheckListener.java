/*
 * Switches the account list between reward and consumption records when the radio selection
 * changes. Each switch builds a new ChoiceAdapter, installs it on the list, redraws from the last
 * stored reply if there is one, and records the tab in tabIndex so later account replies fill the
 * same list.
 */
package com.sylarix.mobile.detail;

import android.widget.RadioGroup;

import com.sylarix.mobile.adapter.ChoiceAdapter;
import com.sylarix.mobilebiz.chinalife.R;

class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final IntegralAccountFragment owner;

    TabCheckListener(IntegralAccountFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.reward_record:
                // The reward tab uses the same clerk-dependent row layout and nine columns as
                // onCreateView.
                if ("Y".equals(owner.clerkFlag))
                    owner.adapter = new ChoiceAdapter(owner.activity,
                            R.layout.activity_levelview_listitem2);
                else
                    owner.adapter = new ChoiceAdapter(owner.activity,
                            R.layout.activity_levelview_listitem1);
                owner.adapter.setColumnCount(9);
                owner.listView.setAdapter(owner.adapter);
                // Before the first successful reply jsonData is null, so the new adapter stays
                // empty until AccountQueryCallback fills it.
                if (owner.jsonData != null)
                    owner.showRewardList(owner.jsonData);
                owner.tabIndex = 0;
                break;
            case R.id.consume_record:
                // The consumption tab uses one row layout in both clerk and non-clerk mode.
                owner.adapter = new ChoiceAdapter(owner.activity,
                        R.layout.activity_levelview_listitem);
                owner.listView.setAdapter(owner.adapter);
                if (owner.jsonData != null)
                    owner.showConsumeList(owner.jsonData);
                owner.tabIndex = 1;
                break;
            default:
                break;
        }
    }
}
