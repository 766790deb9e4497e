/*
 * Handles taps on the area field and ignores rapid repeat taps. It shows the level-one area list
 * when areas are loaded and calls initViews while the list is still empty.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class AccidentStep2NewClick implements View.OnClickListener {
    final AccidentStep2New activity;

    AccidentStep2NewClick(AccidentStep2New activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(AccidentStep2.isRapidClick() != true) {
            if (activity.areaList.size() > 0) {
                activity.showAreaList(1, activity.areaList);
            } else {
                activity.initViews();
            }
        }
    }
}
