/*
 * Submits maintenance type 34 for a policy in the background and shows a RatingDialog while the
 * request runs. submitMtn34 builds the request from five string arguments plus a fixed mtnBddType
 * block and stores the outcome in the response field. handleResult then dismisses the dialog and
 * passes that field to TestCodeChangeActivity.onHongliResult.
 */
package com.daldetro.ebz.policy.async;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.policy.change.TestCodeChangeActivity;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class Mtn34SubmitTask extends  AsyncTask{
    private TestCodeChangeActivity activity;
    private RatingDialog dialog;
    private ApiResult response = new ApiResult();
    public Mtn34SubmitTask(TestCodeChangeActivity activity)
    {
        this.activity = activity;
        dialog = new RatingDialog(activity);
    }


    /**
     * Arguments come in order: policy number, mobile code, the value hashed into custPwd, custType
     * and branch number. custType "2" yields applIdentity "1", and any other value yields "0"; a
     * null custType throws.
     */
    protected ApiResult submitMtn34(String... params)
    {
        Map<String,Object> requestParams = new HashMap<String,Object>();
        String policyNo = params[0];
        String mobileCode = params[1];
        String tuNPolAppl = params[2];
        String custType = params[3];
        String branchNo = params[4];

        requestParams.put("polNo",policyNo);
        requestParams.put("branchNo",branchNo);
        requestParams.put("mtnType","34");
        requestParams.put("applIdentity",custType.equals("2")? "1" :"0");
        try {
            // On NoSuchAlgorithmException, custPwd is left out of the request.
            requestParams.put("custPwd",com.daldetro.ebz.common.util.Md5Utils.md5(tuNPolAppl));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        requestParams.put("mobileCode",mobileCode);
        requestParams.put("custType",custType);
        Map<String,Object> bddInfo = new HashMap<String,Object>();
        bddInfo.put("bddType","S");
        bddInfo.put("mtnNo","");
        bddInfo.put("mtnInfoLstId","");
        requestParams.put("mtnBddType",bddInfo);

        try {
            // An I/O failure still reaches the activity as an ApiResult, because the catch
            // replaces it with a network error.
            response = RequestHelper.request("mobile/business/policyMtn.do?method=policyMtn34", requestParams);
        } catch (IOException e) {
            response = RequestHelper.createNetworkError();
        }


        return null;
    }

    protected void handleResult(ApiResult apiResult)
    {
        super.onPostExecute(apiResult);
        dialog.dismiss();
        // The activity receives the response field; apiResult is the null returned by submitMtn34.
        activity.onHongliResult(response);
    }


    @Override
    protected Object doInBackground(Object... params) {

        // Throws ArrayStoreException if any argument to execute is not a String.
        return  submitMtn34(java.util.Arrays.copyOf(params, params.length, String[].class));
    }

    @Override
    protected void onPostExecute(Object o) {
        handleResult((ApiResult)o);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        dialog.show();
    }
}
