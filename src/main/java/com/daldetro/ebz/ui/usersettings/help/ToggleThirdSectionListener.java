/*
 * Click handler for the third help header: hides section three if shown, otherwise shows it and
 * hides sections one and two.
 */
package com.daldetro.ebz.ui.usersettings.help;

import android.view.View;
import android.widget.LinearLayout;

class ToggleThirdSectionListener implements View.OnClickListener {
    final HelpCustomerActivity activity;

    ToggleThirdSectionListener(HelpCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    	LinearLayout linearLayout3 = activity.sectionThreeContent;
    	
        if (linearLayout3.getVisibility() == View.VISIBLE) {
        	linearLayout3.setVisibility(View.GONE);
        } else {
            // Reads and writes the activity's content fields, so initViews must have run before
            // any click arrives.
            activity.sectionOneContent.setVisibility(View.GONE);
            activity.sectionTwoContent.setVisibility(View.GONE);
            linearLayout3.setVisibility(View.VISIBLE);
        }
    }
}
