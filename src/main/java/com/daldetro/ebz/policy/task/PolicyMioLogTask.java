/*
 * Fetches one page of a policy's income and payment records off the main thread, starting at a
 * given record offset. Each row of the reply becomes an InsuredInfo in the payload. The extras
 * carry hasMore and the offset of the next page, which the activity can pass back as startRecord.
 * No progress dialog is shown, and the returned result goes straight to the activity's
 * onLogResult.
 */
package com.daldetro.ebz.policy.task;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.policy.entity.InsuredInfo;
import com.daldetro.ebz.ui.policy.PolicyQueryMioLogActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * MIO收支记录异步任务
 *
 */
public class PolicyMioLogTask extends AsyncTask<String, Integer, ApiResult> {
    
    private PolicyQueryMioLogActivity activity;
    /**
     * Set from the parameters on each run. startRecord is needed again after the reply to compute
     * the next offset.
     */
    private String policyNo;
    private String startRecord;
    
    public PolicyMioLogTask(PolicyQueryMioLogActivity activity) {
        super();
        this.activity = activity;
    }
    
    /**
     * Expects polNo, startRecord and branchNo in params[0] to params[2]. startRecord must be a
     * decimal string because it is parsed after a successful reply.
     */
    protected ApiResult queryMioLog(String... params) {
        policyNo = params[0];
        startRecord = params[1];
        String branchNo = params[2];

        ApiResult result;
        Map<String, Object> reqParams = new HashMap<String, Object>();
        reqParams.put("polNo", policyNo);
        reqParams.put("startRecord", startRecord);
        reqParams.put("branchNo", branchNo);
        try {
            result = RequestHelper.request("mobile/business/policyQuery.do?method=queryMioLog", reqParams);
        } catch (IOException e) {
            result = RequestHelper.createNetworkError();
        }
        if (result == null) {
            return null;
        } else if (result.isSuccess()) {
            Map<String, Object> mapResult = result.getData();
            // A successful reply must carry list and a numeric pageSize. A missing list or a
            // non-numeric pageSize throws on the background thread.
            List<HashMap<String, String>> list = (List<HashMap<String, String>>) mapResult.get("list");
            String hasMore = (String) mapResult.get("hasMore");
            String pageSize = (String) mapResult.get("pageSize");

            List<InsuredInfo> logInfos = new ArrayList<InsuredInfo>();
            for (int i = 0; i < list.size(); i++) {
                String amount = list.get(i).get("amount");
                String bankAccount = list.get(i).get("bankAccount");
                String date = list.get(i).get("date");
                String name = list.get(i).get("name");
                String paymentType = list.get(i).get("paymentType");
                String type = list.get(i).get("type");

                InsuredInfo aMio = new InsuredInfo(amount, bankAccount, date, paymentType, type, name);
                logInfos.add(aMio);

            }

            result.setPayload(logInfos);
            // The next offset is pageSize plus startRecord; for example, startRecord "20" with
            // pageSize "10" gives "30".
            result.putExtra("pageSize", String.valueOf(Integer.parseInt(pageSize) + Integer.parseInt(startRecord)));
            result.putExtra("hasMore", hasMore);
        }
        // Failed results pass through unchanged, and onLogResult receives null when the request
        // yields none.
        return result;
    }
    
    protected void deliverResult(ApiResult result) {
        super.onPostExecute(result);
        activity.onLogResult(result);
    }
    
    // overrides super below

    @Override
    protected ApiResult doInBackground(String... params) {
        return queryMioLog(params);
    }
    
    @Override
    protected void onPostExecute(ApiResult result) {
        deliverResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
