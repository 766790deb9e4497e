/*
 * Submits a bank transfer grant maintenance request (mtnType 83 or 85) for one of the session's
 * primary policies on a background thread. onPreExecute shows a RatingDialog, and doInBackground
 * converts the arguments to strings and calls submitBankGrant8385. That method builds a nested
 * request from the chosen policy, the cached selected bank account and the user's FiveElements,
 * then posts it. The outcome is kept in the response field rather than returned, and handleResult
 * later dismisses the dialog and hands that field to the GrantResultCallback.
 */
package com.daldetro.ebz.policy.async;

import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.model3.FiveElements;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.Md5Utils;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.entity.model.ItemCache;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankGrantSubmitTask extends AsyncTask {

    /**
     * Starts as an empty ApiResult and is replaced by the server result or a network error. This
     * field, not the value returned by doInBackground, is what the callback receives.
     */
    private ApiResult response = new ApiResult();
    private RatingDialog dialog;
    private GrantResultCallback callback;
    public BankGrantSubmitTask(Context context,GrantResultCallback callback)
    {
        dialog = new RatingDialog(context);
        this.callback = callback;
    }

    /**
     * Expects five strings in order: policy index, mobile code, the value hashed into custPwd,
     * mtnType and grant class. Fewer entries throw ArrayIndexOutOfBoundsException, and a
     * non-numeric index throws NumberFormatException.
     */
    protected ApiResult submitBankGrant8385(String... params)
    {

        List<PolicyContract> lstPolicies = SessionData.getPrimaryPolicies();

        // Without loaded primary policies no request is sent, and the caller gets a network error.
        if(lstPolicies == null)
        {
            response = RequestHelper.createNetworkError();
            return null;
        }

        int idx = Integer.parseInt(params[0]);
        String mobileCode = params[1];
        String tuNPolAppl = params[2];
        String mtnType = params[3];
        String code = params[4];
        // ItemCache.getSelected() must already hold the account the user chose, because all three
        // account fields come from it.
        String bankCode =  ItemCache.getSelected().getBankCode();
        String bankAccNo =  ItemCache.getSelected().getBankAccNo();
        String accCustName = ItemCache.getSelected().getAccCustName();

        PolicyContract policyContract = lstPolicies.get(idx);

        String custType = policyContract.getCustType();
        String policyNo = policyContract.getPolicyNo();
        String branchNo = policyContract.getBranchNo();


        Map<String,Object> requestParams = new HashMap<String,Object>();
        requestParams.put("polNo",policyNo);
        requestParams.put("branchNo",branchNo);
        requestParams.put("mtnType",mtnType);
        requestParams.put("custType",custType);
        // Only custType "2" maps to applIdentity "1"; for example "1" or "3" gives "0". A null
        // custType throws here.
        requestParams.put("applIdentity",custType.equals("2")? "1" :"0");
        requestParams.put("mobileCode",mobileCode);

        try {
            // If hashing fails, the stack trace is printed and the request goes out without
            // custPwd.
            requestParams.put("custPwd", Md5Utils.md5(tuNPolAppl));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        List<Map<String,Object>> lstBankTrans = new ArrayList<Map<String,Object>>();

        FiveElements fiveElements = AppContext.getUserInfo().getFiveElements();

        Map<String,Object> bankTrans = new HashMap<String,Object>();
        bankTrans.put("ahrIdType",fiveElements.getIdType());
        bankTrans.put("ahrIdNo",fiveElements.getIdNo());
        bankTrans.put("ahrRtPhrOrIpsn","M");
        bankTrans.put("bankTranGrantId","");
        bankTrans.put("custType",custType);

        // Only mtnType 83 copies the selected account into the transaction entry, while bankInfo
        // below carries it for every type.
        if ("83".equals(mtnType))
        {
            bankTrans.put("accCustName",accCustName);
            bankTrans.put("bankCode",bankCode);
            bankTrans.put("bankAccNo",bankAccNo);
        }
        else if ("85".equals(mtnType))
        {

        }

        List<Map<String,Object>> lstGrant = new ArrayList<Map<String,Object>>();
        Map<String,Object> grantItem = new HashMap<String,Object>();
        grantItem.put("polNo",policyNo);
        // If the policy at this index has no first insured, the submission stops with a network
        // error before anything is sent.
        String ipsnNo = PolicyContract.getFirstInsuredCustNo(idx);

        if (ipsnNo == null)
        {
            response = RequestHelper.createNetworkError();
            return null;
        }
        grantItem.put("ipsnNo",ipsnNo);
        grantItem.put("grantClass",code);
        lstGrant.add(grantItem);
        bankTrans.put("grantClassList",lstGrant);

        lstBankTrans.add(bankTrans);
        requestParams.put("mtnBankTransGrantList",lstBankTrans);

        Map<String,Object> bankInfo = new HashMap<String,Object>();
        bankInfo.put("accCustName",accCustName);
        bankInfo.put("bankAccInType","1");
        bankInfo.put("bankCode",bankCode);
        bankInfo.put("bankAccNo",bankAccNo);
        requestParams.put("bankInfo",bankInfo);

        try {
            // Only IOException is turned into a network error; runtime failures propagate out of
            // doInBackground.
            response = RequestHelper.request("mobile/business/policyMtn.do?method=policyMtn8385", requestParams);
        } catch (IOException e) {
            response = RequestHelper.createNetworkError();
        }


        return null;
    }

    /**
     * Passes the response field to the callback; the apiResult argument is the null returned by
     * doInBackground.
     */
    protected void handleResult(ApiResult apiResult) {
        super.onPostExecute(apiResult);
        dialog.dismiss();
        callback.onResult(response);
    }


    @Override
    protected Object doInBackground(Object... params) {

        // Arrays.copyOf into String[] throws ArrayStoreException if any argument to execute is not
        // a String.
        return  submitBankGrant8385(java.util.Arrays.copyOf(params, params.length, String[].class));
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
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
