/*
 * Submits maintenance type 67 for a rider of a primary policy in the background, with a
 * RatingDialog shown from onPreExecute until handleResult. submitMtn67 reads the policy from
 * SessionData.getPrimaryPolicies(), the rider from SessionData.getLoans() and the applicant from
 * AppContext.getUserInfo(). Both session lists must therefore be loaded and must match the indexes
 * the caller passes. A missing contract, insured, FiveElements or first insured number ends the
 * method early with a network error and no request. The outcome goes into the response field and
 * is delivered to TestCodeChangeActivity.onStopResult.
 */
package com.daldetro.ebz.policy.async;

import android.os.AsyncTask;

import com.daldetro.ebz.model3.FiveElements;
import com.daldetro.ebz.model3.UserInfo;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.Md5Utils;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.entity.PolicyDetail2;
import com.daldetro.ebz.policy.entity.PolicyProduct;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.policy.change.TestCodeChangeActivity;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Mtn67SubmitTask extends AsyncTask
{
    private TestCodeChangeActivity activity;
    private RatingDialog dialog;
    private ApiResult response = new ApiResult();
    public Mtn67SubmitTask(TestCodeChangeActivity activity)
    {
        this.activity = activity;
        dialog = new RatingDialog(activity);
    }


    /**
     * Expects, in order: mobile code, the value hashed into custPwd, an index into the loans list
     * and an index into the primary policies list. Out-of-range indexes throw
     * IndexOutOfBoundsException from get.
     */
    protected ApiResult submitMtn67(String... params)
    {
        Map<String,Object> requestParams = new HashMap<String,Object>();
        String mobileCode = params[0];
        String tuNPolAppl = params[1];
        int suspendIndex = Integer.parseInt(params[2]);
        int masterIndex = Integer.parseInt(params[3]);
        PolicyContract policyContract = SessionData.getPrimaryPolicies().get(masterIndex);
        if (policyContract == null)
        {
            response = RequestHelper.createNetworkError();
            return null;
        }
        List<PolicyProduct> policies = policyContract.getInsureds();
        // At least one insured is required because mtnInfo takes its customer number and name from
        // entry 0.
        if (policies.size() < 1)
        {
            response  = RequestHelper.createNetworkError();
            return null;
        }
        if (policies == null)
        {
            response  = RequestHelper.createNetworkError();
            return null;
        }

        String policyNo = policyContract.getPolicyNo();
        String branchNo = policyContract.getBranchNo();
        String custType = policyContract.getCustType();
        requestParams.put("polNo",policyNo);
        requestParams.put("branchNo",branchNo);
        requestParams.put("mtnType","67");
        try
        {
            // If hashing fails, custPwd is simply absent from the request.
            requestParams.put("custPwd", Md5Utils.md5(tuNPolAppl));
        } catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }

        // custType "2" gives applIdentity "1"; every other value gives "0".
        requestParams.put("applIdentity",custType.equals("2")? "1" :"0");
        requestParams.put("mobileCode",mobileCode);


        FiveElements fiveElements = AppContext.getUserInfo().getFiveElements();

        // This check runs before any applicant field is read, so a missing FiveElements yields an
        // error result instead of an exception.
        if (fiveElements == null) {
            response = RequestHelper.createNetworkError();
            return null;
        }

        UserInfo userInfo = AppContext.getUserInfo();


        Map<String,Object> mtnApplicant = new HashMap<String,Object>();
        mtnApplicant.put("name",fiveElements.getName());
        mtnApplicant.put("idType",fiveElements.getIdType());
        mtnApplicant.put("idNo",fiveElements.getIdNo());
        mtnApplicant.put("mobile",userInfo.getMobile());
        // Address and post code come from the policy holder, while name, id and mobile come from
        // the signed-in user.
        mtnApplicant.put("address",policyContract.getHolder().getAddress());
        mtnApplicant.put("postCode", policyContract.getHolder().getPostCode());
        requestParams.put("mtnApplicant",mtnApplicant);

        Map<String,Object> mtnInfo = new HashMap<String,Object>();
        mtnInfo.put("hldCustNo",policyContract.getHolder().getHolderCustNo());
        mtnInfo.put("hldName",policyContract.getHolder().getHolderName());
        mtnInfo.put("isdCustNo",policies.get(0).getCustNo());
        mtnInfo.put("isdName",policies.get(0).getName());
        requestParams.put("mtnInfo",mtnInfo);


        Map<String,Object> MtnRiderInfo = new HashMap<String,Object>();
        MtnRiderInfo.put("altType","s");
        // Uses masterIndex, the same index as the contract above, so the insured number belongs to
        // the chosen policy.
        String ipsnNo = PolicyContract.getFirstInsuredCustNo(masterIndex);

        if(ipsnNo == null)
        {
            response = RequestHelper.createNetworkError();
            return null;
        }
        // HashMap.put replaces the earlier "s", so the request carries "S".
        MtnRiderInfo.put("altType","S");
        MtnRiderInfo.put("isdNo",ipsnNo);
        requestParams.put("tUNMtnRiderInfo",MtnRiderInfo);


        List<PolicyDetail2> lstStops = SessionData.getLoans();


        // All three rider values come from the loans entry at suspendIndex. polCode is also sent
        // at the top level as productCode.
        String faceAmnt = lstStops.get(suspendIndex).getProductName();
        String endDate  = lstStops.get(suspendIndex).getEndDate();
        String polCode  = lstStops.get(suspendIndex).getProductCode();

        Map<String,Object> riderInfoItem = new HashMap<String,Object>();
        riderInfoItem.put("mtnInfoLstId","0");
        riderInfoItem.put("polCode",polCode);
        riderInfoItem.put("premium",endDate);
        riderInfoItem.put("faceAmnt",faceAmnt);
        List<Map<String,Object>> lstRiderInfo = new ArrayList<Map<String,Object>>();
        lstRiderInfo.add(riderInfoItem);
        requestParams.put("tUNMtnRiderLstInfoList",lstRiderInfo);
        requestParams.put("productCode",polCode);
        try {
            // An IOException is reported as a network error; other exceptions are not caught.
            response = RequestHelper.request("mobile/business/policyMtn.do?method=policyMtn67", requestParams);
        } catch (IOException e) {
            response = RequestHelper.createNetworkError();
        }


        return null;
    }

    /**
     * The activity receives the response field; apiResult is the null returned by submitMtn67.
     */
    protected void handleResult(ApiResult apiResult)
    {
        super.onPostExecute(apiResult);
        dialog.dismiss();
        activity.onStopResult(response);
    }


    @Override
    protected Object doInBackground(Object... params) {

        return  submitMtn67(java.util.Arrays.copyOf(params, params.length, String[].class));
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
