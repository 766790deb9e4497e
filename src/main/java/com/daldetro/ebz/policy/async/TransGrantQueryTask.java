/*
 * Queries the bank transfer grants of a policy in the background and publishes a filtered list of
 * DetailRecord entries through DetailRecord.setRegistry. queryTransGrants sends polNo and
 * branchNo. On success it flattens each entry of data.transGrants and keeps only the grant types
 * that match the requested query type. The dialog shown in onPreExecute is dismissed, and the
 * QueryResultCallback notified, only while the owning Activity is not finishing.
 */
package com.daldetro.ebz.policy.async;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.policy.entity.detail.DetailRecord;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransGrantQueryTask extends AsyncTask {
    private  RatingDialog dialog;
    private Activity activity;
    private ApiResult response = new ApiResult();
    private QueryResultCallback callback;


    /**
     * context must be an Activity, because it is cast for the isFinishing check; any other Context
     * throws ClassCastException.
     */
    public TransGrantQueryTask(QueryResultCallback callback, Context context)
    {
        this.callback = callback;
        dialog = new RatingDialog(context);
        activity = (Activity)context;
    }


    /**
     * Arguments are polNo, query type and branchNo. The type is never sent to the server; it only
     * selects the filter below.
     */
    protected ApiResult queryTransGrants(String... params)
    {
        Map<String,Object> requestParams = new HashMap<String,Object>();
        String polNo = params[0];
        String type = params[1];
        String branchNo = params[2];
        requestParams.put("polNo",polNo);
        requestParams.put("branchNo",branchNo);

        try {
            response = RequestHelper.request("mobile/business/policyMtn.do?method=queryTransGrantInfo", requestParams);
        } catch (IOException e) {
            response = RequestHelper.createNetworkError();
        }



        // The registry is replaced only on success, so a failed query leaves the previous list in
        // place.
        if (response.isSuccess()) {
            List<DetailRecord> lstRegister = new ArrayList<DetailRecord>();
            Map<String,String> item = new HashMap<String,String>();
            Map<String,Object> data = response.getData();
            List<HashMap> lst = new ArrayList<HashMap>();
            // Every entry must contain an acctHolder map with contactInfo and person maps,
            // otherwise the loop throws NullPointerException.
            lst = (List<HashMap>)data.get("transGrants");

            for(int i = 0; i < lst.size();i++)
            {
                String grantTypeCode = (String)lst.get(i).get("grantTypeCode");
                HashMap acctHolder = (HashMap)lst.get(i).get("acctHolder");
                String relToHldr = (String)acctHolder.get("relToHldr");

                HashMap contactInfo = (HashMap)acctHolder.get("contactInfo");
                String address = (String)contactInfo.get("address");
                String phone = (String)contactInfo.get("phone");


                HashMap person = (HashMap)acctHolder.get("person");
                String idNo = (String)person.get("idNo");

                String acctholderName = (String)person.get("name");
                String bankAcctType = (String)lst.get(i).get("bankAcctType");

                String acctNo = (String)lst.get(i).get("acctNo");
                String bankAcctTypeName = (String)lst.get(i).get("bankAcctTypeName");
                String status = (String)lst.get(i).get("status");

                String bankName = (String)lst.get(i).get("bankName");
                String grantTypeName = (String)lst.get(i).get("grantTypeName");

                String bankCode = (String)lst.get(i).get("bankCode");


                // keep only the grant types that belong to the requested query type
                if ("1".equals(type))
                {
                    // For example, grant codes P, E and C give [P] for type "1", [E] for "2" and
                    // [P, E] for "3". An unknown type keeps nothing and publishes an empty list.
                    if ("P".equals(grantTypeCode) || "B".equals(grantTypeCode) || "L".equals(grantTypeCode))
                    {
                        lstRegister.add(new DetailRecord(grantTypeCode,address,phone,relToHldr,idNo,acctholderName,bankAcctType,acctNo,bankAcctTypeName,status,bankName,grantTypeName,bankCode));
                    }
                }
                else if ("2".equals(type))
                {
                    if ("E".equals(grantTypeCode) || "A".equals(grantTypeCode))
                    {
                        lstRegister.add(new DetailRecord(grantTypeCode,address,phone,relToHldr,idNo,acctholderName,bankAcctType,acctNo,bankAcctTypeName,status,bankName,grantTypeName,bankCode));
                    }
                }
                else if ("3".equals(type))
                {
                    if (!"C".equals(grantTypeCode))
                    {
                        lstRegister.add(new DetailRecord(grantTypeCode,address,phone,relToHldr,idNo,acctholderName,bankAcctType,acctNo,bankAcctTypeName,status,bankName,grantTypeName,bankCode));
                    }
                }



            }


            // Replaces the registry with the filtered list in one call, even when that list is
            // empty.
            DetailRecord.setRegistry(lstRegister);

        }

        return null;
    }

    protected void handleResult(ApiResult apiResult) {
        super.onPostExecute(apiResult);
        // When the Activity is finishing, the dialog is left undismissed and the callback is
        // skipped, so no result reaches a closing screen.
        if (activity != null && !activity.isFinishing()) {

            dialog.dismiss();
            callback.onResult(response);
        }
    }


    @Override
    protected Object doInBackground(Object... params) {

        // Throws ArrayStoreException if any argument to execute is not a String.
        return  queryTransGrants(java.util.Arrays.copyOf(params, params.length, String[].class));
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
