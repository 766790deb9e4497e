/*
 * Sends the application's version string to the version service in the background, then reads the
 * flag, message and URL from the response on the main thread. The flag "YC" leads to an up-to-date
 * notice, shown unless the target is of the one excluded activity type; any other flag is passed
 * with the URL and message to UpgradePrompt.handleUpgrade. A null result is ignored, and a failed
 * one shows its error.
 */
package com.sylarix.mobile.task;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.CustomApplication;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.net.AppConfig;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.UpgradePrompt;
import com.sylarix.mobilebiz.chinalife.ChinaLifeActivity;

import org.json.JSONException;

public class VersionCheckTask extends AsyncTaskBase<Object, Void, ApiResult,
        BaseActivity> {

    public VersionCheckTask(BaseActivity target) {
        super(target);
    }

    @Override
    protected ApiResult runTask(BaseActivity target, Object... searchPages) {
        // 提交请求

        CustomApplication globalEngine = (CustomApplication) target
                .getApplication();
        return AppConfig.request(target, "version", "getVersion", new String[][]{{"AppVersion", globalEngine.getVersion()}});

    }

    @Override
    protected void onTaskResult(final BaseActivity target, ApiResult result) {
        if (result == null) {
            // 无结果时不作处理
        } else if (result.isSuccess()) {
            // 判断请求是否成功
            try {
                String temp = result.getFlag();
                // Both MSG and URL are read before the flag is tested, so a response missing
                // either skips every dialog, even for "YC".
                final String strMsg = result.getDataObject().getString("MSG");
                final String url = result.getDataObject().getString("URL");
                if ("YC".equals(temp)) {
                    if (!(target instanceof ChinaLifeActivity))
                        DialogUtils.showError(target, "已是最新版本!");
                } else {
                    UpgradePrompt.handleUpgrade(target, temp, url, strMsg);
                }
            } catch (JSONException e) {

            }
        } else {

            DialogUtils.showError(target, result.getError());
        }
    }

}
