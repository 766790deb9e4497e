/*
 * Performs one request in the background and gives the raw ApiResult to the activity's
 * onDataLoaded with the page number from params[0]. The arguments are {page, service, action,
 * arguments}, where arguments is either a String[][] of name-value pairs or a Map of names to
 * values.
 */
package com.sylarix.mobile.task;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.net.AppConfig;

import java.util.Map;

public class QueryTask extends AsyncTaskBase<Object, Void, ApiResult, BaseActivity> {

    public QueryTask(BaseActivity target) {
        super(target);
    }

    @Override
    protected ApiResult runTask(BaseActivity target,
                                                  Object... searchPages) {

        if (searchPages[3] instanceof String[][]) {
            String[][] o = (String[][]) searchPages[3];
            return AppConfig.request(target, (String) searchPages[1],
                    (String) searchPages[2], o);
        } else if (searchPages[3] instanceof Map) {
            @SuppressWarnings("unchecked")
            Map<String, String> o = (Map<String, String>) searchPages[3];
            return AppConfig.request(target, (String) searchPages[1],
                    (String) searchPages[2], o);
        }
        // Any other arguments type yields null, which is passed to onDataLoaded unchanged.
        return null;

    }

    @Override
    protected void onTaskResult(BaseActivity target, ApiResult result) {
        target.onDataLoaded((Integer) params[0], result);
    }
}
