/*
 * On every click, with no checks first, passes NoticeImpowerActivity and
 * NoticeQuestionnaireActivity to ActivityNavigator.navigate.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;

import com.daldetro.ebz.common.util.ActivityNavigator;

class OpenQuestionnaireClickListener implements View.OnClickListener {
    final NoticeImpowerActivity activity;

    OpenQuestionnaireClickListener(NoticeImpowerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.navigate(activity, NoticeQuestionnaireActivity.class);
    }
}
