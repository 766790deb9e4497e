/*
 * Unbinds a policy off the main thread while a loading dialog is shown. The request carries the
 * policy number, product code, branch number, verification code, and the ID number run through
 * Md5Utils.md5. On success the policy number is added to the result extras, so the callback can
 * tell which policy was removed. The result, or a network error, goes to the PolicyRemoveCallback
 * after the dialog closes. Progress updates are only forwarded to AsyncTask's own handling.
 */
package com.daldetro.ebz.policy.task;

import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.common.util.Md5Utils;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * 解除保单绑定
 */
public class PolicyRemoveTask extends AsyncTask<String, Integer, ApiResult> {
    
    private RatingDialog progressDialog;
    private PolicyRemoveCallback callback;
    /**
     * Kept in a field so it can be put back into the extras after the request.
     */
    private String polNo;
    private String spareValue;
    
    public PolicyRemoveTask(Context context, PolicyRemoveCallback callback) {
        super();
        this.callback = callback;
        progressDialog = DialogUtils.createLoadingDialog(context, null);
    }

    protected ApiResult removePolicy(String... params) {
        ApiResult result;
        // Parameter order is polNo, mobileCode, IdNo, branchNo, polCode; note that the ID number
        // is third and the verification code second.
        polNo = params[0];
        String IdNo = params[2];
        String mobileCode = params[1];
        String branchNo = params[3];
        String polCode = params[4];
        
        Map<String, Object> reqParams = new HashMap<String, Object>();
        reqParams.put("polNo", polNo);
        reqParams.put("polCode", polCode);
        reqParams.put("branchNo", branchNo);
        reqParams.put("mobileCode",mobileCode);
        try {
			// The ID number is sent only as the value Md5Utils.md5 returns. If that call throws
			// NoSuchAlgorithmException, the request is sent without custPwd.
			reqParams.put("custPwd", Md5Utils.md5(IdNo));
		} catch (NoSuchAlgorithmException e1) {
			e1.printStackTrace();
		}
        try {
            result = RequestHelper.request("mobile/business/policyBinding.do?method=removePolicy", reqParams);
        } catch (IOException e) {
            // An IO failure is reported to the callback as the network-error result.
            result = RequestHelper.createNetworkError();
        }
        // A null response is passed to the callback as null.
        if (result == null) return null;
        if(result.isSuccess()){
        	// polNo is added only on success, so a failed result carries no policy number.
        	result.putExtra("polNo", polNo);
        }
        return result;
    }
    
    protected void handleResult(ApiResult result) {
        super.onPostExecute(result);
        // The dialog closes before the callback runs.
        progressDialog.dismiss();
        callback.onRemoveResult(result);
    }
    
    protected void updateProgress(Integer... values) {
        super.onProgressUpdate(values);
    }
    
    // overrides super below

    @Override
    protected ApiResult doInBackground(String... params) {
        return removePolicy(params);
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
