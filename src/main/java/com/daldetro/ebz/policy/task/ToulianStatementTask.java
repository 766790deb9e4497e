/*
 * Downloads a policy's statement for a date range as raw bytes off the main thread, with a loading
 * dialog shown meanwhile. The body is decoded as UTF-8. It either becomes a failed result holding
 * the server's errorMessage or is stored whole as the string payload of a successful result.
 * handleResult dismisses the dialog and passes the result to the activity's onStatementResult.
 */
package com.daldetro.ebz.policy.task;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.policy.PolicyToulianStatementActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ToulianStatementTask extends AsyncTask<String, Integer, ApiResult> {

    private RatingDialog progressDialog;
    private PolicyToulianStatementActivity activity;
    private String polNo;
    private String startDate;
    private String endDate;

    public ToulianStatementTask(PolicyToulianStatementActivity activity) {
        this.activity = activity;
        progressDialog = DialogUtils.createLoadingDialog(this.activity, null);
    }

    protected ApiResult loadToulianStatement(String... params) {
        polNo = params[0];
        startDate = params[1];
        endDate = params[2];
        // The fourth parameter is sent under the branchNo key.
        String channel = params[3];

        // Created up front so that any exception below still returns a non-null result, holding
        // whatever fields were set before the failure.
        ApiResult result = new ApiResult();

        Map<String, Object> reqParams = new HashMap<String, Object>();
        reqParams.put("polNo", polNo);
        reqParams.put("branchNo", channel);
        reqParams.put("startDate", startDate);
        reqParams.put("endDate", endDate);
        try {
            byte[] bytes = RequestHelper.postData("mobile/business/toulian.do?method=loadToulianStatement", reqParams);
            String s = new String(bytes, "UTF-8");
            // a JSON reply carrying "success" means an error; otherwise the body is the statement itself
            if (s.indexOf("success") != -1) {
                JSONObject jo = new JSONObject(s);
                // getString throws JSONException when errorMessage is absent, and the catch below
                // then leaves the result unset.
                result.setErrorMessage(jo.getString("errorMessage"));
                result.setSuccess(false);
            } else {
                result.setPayload(s);
                result.setSuccess(true);
            }
        } catch (Exception e) {
            // Network, decoding and JSON failures are all caught here and only logged; the
            // activity still gets the result object.
            e.printStackTrace();
        }

        return result;
    }

    protected void handleResult(ApiResult result) {
        super.onPostExecute(result);
        progressDialog.dismiss();
        // The dialog is dismissed before the activity sees the result.
        activity.onStatementResult(result);
    }

    protected void updateProgress(Integer... values) {
        super.onProgressUpdate(values);
    }

    // overrides super below

    @Override
    protected ApiResult doInBackground(String... params) {
        return loadToulianStatement(params);
    }

    @Override
    protected void onPostExecute(ApiResult result) {
        handleResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog.show();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        updateProgress(values);
    }
}
