/*
 * Runs several queries in one background pass like BatchQueryTask, then turns each successful
 * response into a string table picked by a per-query field list. params[1] is an array of query
 * descriptors whose element at index 3 is the String[] of JSON field names. params[0] is the page
 * number passed back with the tables to the activity's onListLoaded. Failed, empty and unparsable
 * responses become null entries in that list, each with an error dialog.
 */
package com.sylarix.mobile.task;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BatchDetailQueryTask extends BatchQueryTask {

    public BatchDetailQueryTask(BaseActivity target) {
        super(target);
    }

    /**
     * 将每个成功结果的记录按字段列表转换为表格
     */
    @Override
    protected ApiResult[] runTask(BaseActivity target, Object... params) {
        ApiResult[] results = super.runTask(target, params);

        // Index i matches the descriptor at params[1][i], so the reverse loop order does not
        // change which field list is used for which result.
        for (int i = results.length - 1; i >= 0; i--) {
            ApiResult result = results[i];
            if (!result.isSuccess())
                continue;

            try {
                int count = result.getCount();
                // An empty response is turned into a failure, so onTaskResult shows the no-records
                // message and adds null for it.
                if (count == 0) {
                    result.setSuccess(false);
                    result.setError("没有符合条件的记录！");
                    continue;
                }

                String[][] texts = new String[count][];
                // Column order follows this field list; e.g. tags {"a","b"} turn record {a:1,b:2}
                // into the row {"1","2"}.
                String[] tags = (String[]) ((Object[][]) params[1])[i][3];
                int length = tags.length;
                for (int j = 0; j < count; j++) {
                    JSONObject object = result.getJsonObject(j);

                    String[] row = new String[length];
                    for (int l = 0; l < length; l++) {
                        // getString throws on a missing field, which fails this whole response
                        // through the catch below.
                        row[l] = object.getString(tags[l]);
                    }
                    texts[j] = row;
                }
                result.setTable(texts);
            } catch (JSONException e) {
                result.setSuccess(false);
                result.setError("查询结果解析失败：" + e.getMessage());
            }
        }

        return results;
    }

    /**
     * 收集各结果的表格，失败的结果以null占位并提示错误
     */
    @Override
    protected void onTaskResult(BaseActivity target, ApiResult[] result) {
        int page = (Integer) params[0];
        int count = result.length;
        List<String[][]> tables = new ArrayList<String[][]>();

        for (int i = 0; i < count; i++) {
            ApiResult response = result[i];
            if (!response.isSuccess()) {
                // null keeps list positions aligned with query order, so the activity can tell
                // which query failed.
                tables.add(null);
                DialogUtils.showError(target, response.getError());
                continue;
            }

            tables.add(response.getTable());
        }
        target.onListLoaded(page, tables);
    }

}
