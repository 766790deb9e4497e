/*
 * Click handler for the second help header, mirroring the first: a visible section two is hidden,
 * otherwise it opens and the other two close.
 */
package com.daldetro.ebz.ui.usersettings.help;

import android.view.View;
import android.widget.LinearLayout;

class ToggleSecondSectionListener implements View.OnClickListener {
    final HelpCustomerActivity activity;

    ToggleSecondSectionListener(HelpCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    	LinearLayout linearLayout2 = activity.sectionTwoContent;
    	
    	if (linearLayout2.getVisibility() == View.VISIBLE) {
    		// Collapsing only hides this section and leaves the other two untouched.
    		linearLayout2.setVisibility(View.GONE);
        } else {
            activity.sectionOneContent.setVisibility(View.GONE);
            linearLayout2.setVisibility(View.VISIBLE);
            activity.sectionThreeContent.setVisibility(View.GONE);
        }
    }
}
