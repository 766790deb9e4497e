/*
 * Runs a single QueryTask request and converts its JSON records into a string table using the
 * field names in params[4]. It then reports success or failure, with that table, to the activity's
 * onTableResponse for the page in params[0]. Zero records are reported as a failure with a
 * message.
 */
package com.sylarix.mobile.task;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;

import org.json.JSONObject;

public class OptionQueryTask extends QueryTask {

    public OptionQueryTask(BaseActivity target) {
        super(target);
    }

    @Override
    protected ApiResult runTask(BaseActivity target, Object... params) {
        ApiResult result = super.runTask(target, params);

        if (result.isSuccess()) {
            int count = result.getCount();
            if (count == 0) {
                result.setSuccess(false);
                result.setError("没有符合条件的记录！");
            } else {

                String[][] texts = new String[count][];
                String[] tags = (String[]) params[4];
                int length = tags.length;
                for (int j = 0; j < count; j++) {
                    JSONObject object = result.getJsonObject(j);

                    String[] row = new String[length];
                    for (int l = 0; l < length; l++) {
                        // optString returns an empty string for a missing field instead of
                        // throwing, so an incomplete record never fails the query.
                        row[l] = object.optString(tags[l]);
                    }
                    texts[j] = row;
                }
                result.setTable(texts);
            }
        }
        return result;
    }

    @Override
    protected void onTaskResult(BaseActivity target, ApiResult result) {
        int page = (Integer) params[0];
        if (!result.isSuccess()) {
            target.onTableResponse(page, false, result.getError(), null);
            return;
        }

        target.onTableResponse(page, true, null, result.getTable());
    }

}
