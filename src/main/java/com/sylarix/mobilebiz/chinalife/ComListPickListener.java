/*
 * Starts the first level of the issue-place choice on CheungStep1 when the view is clicked.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;
import android.view.View.OnClickListener;

class ComListPickListener implements OnClickListener
{
    final CheungStep1 activity;

    ComListPickListener(CheungStep1 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        CustomApplication application = (CustomApplication) activity
                .getApplication();
        // A list cached on the application under "ComList" is shown directly as choice dialog 1;
        // otherwise level 1 is loaded through loadIssueAddress with an empty parent code.
        if (application.hasExtra("ComList"))
        {
            String[][] comList = (String[][]) application.getExtra("ComList");
            activity.showChoiceDialog(1, comList);
        }
        else
        {
            activity.loadIssueAddress(1, "", 0);
        }
    }
}
