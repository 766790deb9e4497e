/*
 * Closes the notice questionnaire screen on click by calling ActivityNavigator.finishActivities
 * with the activity as context and NoticeQuestionnaireActivity as the screen class to finish.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;

import com.daldetro.ebz.common.util.ActivityNavigator;

class NoticeQuestionnaireClickListener implements View.OnClickListener {
    final NoticeQuestionnaireActivity activity;

    NoticeQuestionnaireClickListener(NoticeQuestionnaireActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.finishActivities(activity, NoticeQuestionnaireActivity.class);
    }
}
