/*
 * Sends the user's mobile number to the binding pre-removal endpoint off the main thread, with a
 * RatingDialog shown during the call. The response is kept in the result field. Once the dialog is
 * dismissed, the result is handed to TestCodeRemoveActivity's onRemoveResult, whether it is a
 * server reply or a network error.
 */
package com.daldetro.ebz.policy.task;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.policy.binding.TestCodeRemoveActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 解除保单绑定前的请求
 */
public class PolicyPreRemoveTask extends AsyncTask<String, Integer, ApiResult> {
    
    private RatingDialog progressDialog;
    private TestCodeRemoveActivity activity;
    
    /**
     * Starts null, so onRemoveResult receives null if the request yields no result.
     */
    private ApiResult result;

    public PolicyPreRemoveTask(TestCodeRemoveActivity activity) {
        super();
        this.activity = activity;
        progressDialog = new RatingDialog(this.activity);
    }

    protected ApiResult preRemovePolicy(String... params) {
        // params[0] is the mobile number, sent unchanged as the only request parameter.
        String mobile = params[0];

        Map<String, Object> reqParams = new HashMap<String, Object>();
        reqParams.put("mobile",mobile);
        try {
        	result = RequestHelper.request("mobile/business/policyBinding.do?method=beforceRemovePolicy", reqParams);
        } catch (IOException e) {

            // An IO failure becomes the network-error result instead of an exception reaching the
            // activity.
            result = RequestHelper.createNetworkError();
        }

        if (result == null) {
            return null;
        } else if (result.isSuccess()) {
            Map<String, Object> mapResult = result.getData();
        }
        
        // The return value is not used; handleResult reports the result field.
        return null;
    }
    
    protected void handleResult(ApiResult result) {
        super.onPostExecute(result);
        progressDialog.dismiss();

        // Uses this.result because the parameter is always null for this task.
        activity.onRemoveResult(this.result);
    }
    
    // overrides super below

    @Override
    protected ApiResult doInBackground(String... params) {
        return preRemovePolicy(params);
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
}
