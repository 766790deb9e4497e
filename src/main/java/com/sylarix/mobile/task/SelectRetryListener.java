/*
 * Click listener for the no-records dialog of SelectOptionsTask. On click it reports failure to
 * onSelectResponse with the widget, the stored result's error text and no options.
 */
package com.sylarix.mobile.task;

import android.view.View;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.widget.SelectView;

class SelectRetryListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        target.onSelectResponse(widget, false, result.getError(),
                null);
    }

    private final BaseActivity target;
    private final SelectView widget;
    private final ApiResult result;
    final SelectOptionsTask optionsTask;
    SelectRetryListener(SelectOptionsTask optionsTask, BaseActivity target, SelectView widget, ApiResult result) {
        this.optionsTask = optionsTask;
        this.target = target;
        this.widget = widget;
        this.result = result;
    }
}
