/*
 * Click listener that reports a failed option load to the activity, passing the widget, false and
 * the parse exception's message, with no options, to onSelectResponse. SelectOptionsTask creates
 * it when parsing the response throws.
 */
package com.sylarix.mobile.task;

import android.view.View;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.widget.SelectView;

import org.json.JSONException;

class QueryErrorListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        target.onSelectResponse(widget, false, exception.getMessage(), null);
    }

    private final BaseActivity target;
    private final SelectView widget;
    private final JSONException exception;
    final SelectOptionsTask optionsTask;
    QueryErrorListener(SelectOptionsTask optionsTask,BaseActivity target, SelectView widget, JSONException exception) {
        this.optionsTask = optionsTask;
        this.target = target;
        this.widget = widget;
        this.exception = exception;
    }
}
