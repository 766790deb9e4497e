/*
 * Posts a policy number and branch number to the universal draw endpoint off the main thread, with
 * a RatingDialog shown from onPreExecute until handleResult dismisses it. The response is stored
 * in the result field rather than returned. handleResult passes that field to the
 * PolicyDrawCallback, so the callback receives either the server result or a network-error result.
 */
package com.daldetro.ebz.policy.task;

import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 通用保单领取
 */
public class PolicyDrawTask extends AsyncTask<String, Integer, ApiResult> {
    
    private RatingDialog progressDialog;
    private PolicyDrawCallback callback;
    
    /**
     * Starts as an empty ApiResult, so the callback gets a non-null object even if nothing is
     * assigned. It is written on the background thread and read in onPostExecute.
     */
    private ApiResult result = new ApiResult();

    public PolicyDrawTask(PolicyDrawCallback callback, Context context) {
        super();
        this.callback = callback;
        progressDialog = new RatingDialog(context);
    }

    /**
     * Expects params[0] as polNo and params[1] as branchNo. With fewer than two values, indexing
     * throws before any request is sent, and the IOException catch does not handle that.
     */
    protected ApiResult drawPolicy(String... params) {

        Map<String, Object> reqParams = new HashMap<String, Object>();
        try {
        	String polNo = params[0];
        	String branchNo = params[1];
        	reqParams.put("polNo", polNo);
        	reqParams.put("branchNo", branchNo);
        	//领取接口地址
			result = RequestHelper.request("/mobile/business/queryAccessWeChatUrl.do?method=universalPolicyDraw", reqParams);
		} catch (IOException e) {
			e.printStackTrace();
			// An IOException becomes RequestHelper's network-error result, so the callback still
			// fires, with a failure.
			result = RequestHelper.createNetworkError();
		}

        
        // This null reaches onPostExecute as res; the real outcome travels through the result
        // field.
        return null;
    }
    
    protected void handleResult(ApiResult res) {
        super.onPostExecute(res);
        progressDialog.dismiss();
        // Passes the field, not res, because res is always null for this task.
        callback.onDrawResult(result);
    }
    

    
    // overrides super below

    @Override
    protected ApiResult doInBackground(String... params) {
        return drawPolicy(params);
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
