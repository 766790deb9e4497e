/*
 * Click handler for the first help header: toggles the first content section, and when that
 * section opens it closes sections two and three.
 */
package com.daldetro.ebz.ui.usersettings.help;

import android.view.View;
import android.widget.LinearLayout;

class ToggleFirstSectionListener implements View.OnClickListener {
    final HelpCustomerActivity activity;

    ToggleFirstSectionListener(HelpCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LinearLayout linearLayout1 = activity.sectionOneContent;
        
        if (linearLayout1.getVisibility() == View.VISIBLE) {
        	linearLayout1.setVisibility(View.GONE);
        } else {
        	// Opening one section collapses the others, e.g. with section two open, a click here
        	// leaves one VISIBLE and two and three GONE.
        	linearLayout1.setVisibility(View.VISIBLE);
        	activity.sectionTwoContent.setVisibility(View.GONE);
        	activity.sectionThreeContent.setVisibility(View.GONE);
        }
    }
}
