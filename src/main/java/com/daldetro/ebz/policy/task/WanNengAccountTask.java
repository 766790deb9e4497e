/*
 * Fetches the WanNeng account list for one policy and branch off the main thread, showing a
 * RatingDialog meanwhile. Each row of a successful reply becomes a PolicyWannengAccount holding
 * balance, last date and policy number, and that list becomes the payload. Failed and
 * network-error results pass through untouched. handleResult calls the WanNengCallback first and
 * dismisses the dialog afterwards.
 */
package com.daldetro.ebz.policy.task;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.policy.entity.PolicyWannengAccount;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.policy.PolicyDetailMessageActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 万能账户异步任务
 */
public class WanNengAccountTask extends AsyncTask<String, Integer, ApiResult> {
    
    private RatingDialog progressDialog;
    private WanNengCallback callback;
    /**
     * Relative endpoint path passed to RequestHelper.request.
     */
    private String queryUrl = "mobile/business/policyQuery.do?method=queryWanNengInfo";
    /**
     * Used only as the Context for the dialog; results are delivered through the callback.
     */
    private PolicyDetailMessageActivity activity;
    public WanNengAccountTask(PolicyDetailMessageActivity activity, WanNengCallback callback) {
        super();
        this.activity = activity;
        this.callback = callback;
        progressDialog = new RatingDialog(this.activity);
    }

    /**
     * params[0] is the policy number and params[1] the branch number.
     */
    protected ApiResult queryWanNengAccounts(String... params) {
        ApiResult result;
        String policyNo = params[0];
        String branchNo = params[1];
        
        Map<String, Object> reqParams = new HashMap<String, Object>();
        reqParams.put("polNo",policyNo);
        reqParams.put("branchNo",branchNo);
        try {
            result = RequestHelper.request(queryUrl, reqParams);
        } catch (IOException e) {
            result = RequestHelper.createNetworkError();
        }

        // Null or unsuccessful results return early, so the callback can receive null.
        if (result == null || !result.isSuccess()) {
            return result;
        } else {
            Map<String, Object> mapResult = result.getData();

            // A successful reply must include list; an empty list yields an empty payload.
            List<HashMap<String,String>> list = (List<HashMap<String, String>>) mapResult.get("list");
            int length = list.size();
            List<PolicyWannengAccount> accounts = new ArrayList<PolicyWannengAccount>();
            
            for (int i = 0; i < length; i++) {
                Map<String, String> map = list.get(i);
                String negoPolNo = map.get("polNo");
                String lastDate = map.get("lastDate");
                // The constructor below takes balance, then lastDate, then polNo, which is not the
                // order they are read in.
                String balance = map.get("balance");
                
                //将数据存入到PolicyWannengAccount中 
                PolicyWannengAccount wnInfo = new PolicyWannengAccount(balance, lastDate, negoPolNo);
                accounts.add(wnInfo);
            }

            result.setPayload(accounts);
            
            return result;
        }
    }
    
    protected void handleResult(ApiResult result) {
        super.onPostExecute(result);
        // The callback runs while the dialog is still showing; the dialog is dismissed only
        // afterwards.
        callback.onWanNengResult(result);
        progressDialog.dismiss();
    }

    // overrides super below

    @Override
    protected ApiResult doInBackground(String... params) {
        return queryWanNengAccounts(params);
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
