/*
 * Loads choices for a SelectView. The background step sends the request described by params[1] to
 * params[3]. The main-thread step turns each record into a two-column row from the fields named in
 * params[4] and params[5], stores the rows on the widget in params[0] and tells the activity
 * through onSelectResponse. A failed request, an empty result or a parse error each show a confirm
 * dialog whose listener reports failure to onSelectResponse when clicked.
 */
package com.sylarix.mobile.task;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.net.AppConfig;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.widget.SelectView;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectOptionsTask extends
        AsyncTaskBase<Object, Void, ApiResult, BaseActivity> {

    public SelectOptionsTask(BaseActivity target) {
        super(target);
    }

    @Override
    protected ApiResult runTask(BaseActivity target, Object... searchPages) {
        // 提交请求
        String service = (String) searchPages[1];
        String action = (String) searchPages[2];
        // Unlike QueryTask, only the String[][] form of arguments is accepted here; a Map would
        // throw ClassCastException.
        String[][] arguments = (String[][]) searchPages[3];

        return AppConfig.request(target, service, action, arguments);
    }

    @Override
    protected void onTaskResult(final BaseActivity target, ApiResult result) {
        final SelectView widget = (SelectView) params[0];
        // 查询失败
        if (!result.isSuccess()) {
            DialogUtils.showConfirm(target, "查询失败：" + result.getError(),
                    new SelectReloadListener(this, target, widget, result));
            return;
        }

        // 解析JSON
        try {
            // 判断记录数量
            int count = result.getCount();
            if (count == 0) {
                DialogUtils.showConfirm(target, "没有符合条件的记录！",
                        new SelectRetryListener(this, target, widget, result));
                return;
            }

            // Each row has two columns; e.g. with params[4] "id" and params[5] "name", the record
            // {id:7,name:"A"} becomes {"7","A"}.
            String[][] texts = new String[count][2];
            for (int i = 0; i < count; i++) {
                JSONObject json = result.getJsonObject(i);

                String[] row = new String[2];
                row[0] = json.getString((String) params[4]);
                row[1] = json.getString((String) params[5]);
                texts[i] = row;
            }

            // 设置数据并刷新
            widget.setSelectOptions(texts);
            target.onSelectResponse(widget, true, null, texts);
            return;
        } catch (JSONException e) {
            DialogUtils.showConfirm(target, "查询结果解析失败：" + e.getMessage(),
                    new QueryErrorListener(this, target, widget, e));
        }
    }

}
