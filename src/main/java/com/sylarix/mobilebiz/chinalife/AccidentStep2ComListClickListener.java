/*
 * Opens the first level of the organisation picker and ignores rapid repeated clicks. A list
 * cached in the application under "ComList" is shown directly; otherwise it is loaded with an
 * empty parent id.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class AccidentStep2ComListClickListener implements View.OnClickListener {

    final AccidentStep2 activity;

    AccidentStep2ComListClickListener(AccidentStep2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!AccidentStep2.isRapidClick()) {
            CustomApplication app = (CustomApplication) activity.getApplication();

            if (app.hasExtra("ComList")) {
                String[][] comList = (String[][]) app.getExtra("ComList");
                activity.showComPicker(1, comList);
            } else {
                activity.loadComList(1, "", 0);
            }
        }
    }
}
