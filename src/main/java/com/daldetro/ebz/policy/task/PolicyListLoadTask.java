/*
 * Loads every policy bound to the current user off the main thread and merges it with the primary
 * policies already held in SessionData. Each entry of the server's allPolicyList becomes a
 * PolicyItem that is appended to the caller's policyList and put into a map keyed by policy
 * number. The primary policies are then converted and added to that map, which is published to
 * PolicyOperationActivity as its cache. Along the way the customer mobile and, for users flagged
 * "Y", the five identity fields are written into AppContext's UserInfo. The outcome lives in the
 * result field and goes to the activity's onQueryResult after the dialog is dismissed.
 */
package com.daldetro.ebz.policy.task;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.model3.FiveElements;
import com.daldetro.ebz.model3.UserInfo;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.entity.PolicyProduct;
import com.daldetro.ebz.policy.entity.record.PolicyItem;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.policy.binding.PolicyOperationActivity;
import com.daldetro.ebz.ui.policy.binding.PolicyTabBindingActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 绑定异步任务
 */
public class PolicyListLoadTask extends AsyncTask<String, Integer, ApiResult> {

    private RatingDialog progressDialog;
    private PolicyTabBindingActivity activity;
    /**
     * Caller-owned list that this task appends to from the background thread. It is never cleared
     * here, so entries accumulate if the same list is passed to another run.
     */
    private List<PolicyItem> policyList;
    /**
     * Carries the outcome to onQueryResult, since loadAllPolicies always returns null.
     */
    private ApiResult result = new ApiResult();

    public PolicyListLoadTask(PolicyTabBindingActivity activity, List<PolicyItem> policyList) {
        super();
        this.activity = activity;
        this.policyList = policyList;
        progressDialog = new RatingDialog(this.activity);
    }

    protected ApiResult loadAllPolicies(String... params) {
        // Keyed by polNo, so a later put with the same number replaces the earlier item.
        HashMap<String, PolicyItem> policyCache = new HashMap<String, PolicyItem>();
        Map<String, Object> reqParams = new HashMap<String, Object>();
        try {
            result = RequestHelper.request("mobile/business/policyQuery.do?method=queryAllPolicy", reqParams);
        } catch (IOException e) {
            result = RequestHelper.createNetworkError();
        }
        // A null response leaves the field null, and onQueryResult then receives null.
        if (result == null) {
            return null;
        }

        if (result.isSuccess()) {
            Map<String, Object> mapResult = new HashMap<String, Object>();
            List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
            mapResult = result.getData();
            String hasL = (String) mapResult.get("hasL");
            // Copies hasL into the result extras so the activity can read it without the raw data
            // map.
            result.putExtra("hasL", hasL);
            //数据存储加入AppContext
            String custMobile = (String) mapResult.get("custMobile");
            // A missing or empty custMobile leaves the stored mobile unchanged.
            if (!TextUtils.isEmpty(custMobile)) {
            	AppContext.getUserInfo().setCustMobile(custMobile);
            }
            
            Map<String,String> rsQuery = (Map<String,String>)mapResult.get("fiveElements");
            // Identity fields are stored only when the reply has fiveElements and the current
            // user's flag is exactly "Y".
            if(rsQuery != null && "Y".equals(AppContext.getUserInfo().getFlag())){
            	FiveElements five = new FiveElements();
        		String rsBirthday = rsQuery.get("birthday");
        		// Null is normalised to an empty string, and the same holds for the four fields
        		// below, so FiveElements never gets null from this code.
        		if(rsBirthday == null || "".equals(rsBirthday)){
        			rsBirthday= "";
        		}
        		five.setBirthday(rsBirthday);
        		String rsGender = rsQuery.get("gender");
        		if(rsGender == null || "".equals(rsGender)){
        			rsGender= "";
        		}
        		five.setGender(rsGender);
        		String rsIdNo = rsQuery.get("idNo");
        		if(rsIdNo == null || "".equals(rsIdNo)){
        			rsIdNo= "";
        		}
        		five.setIdNo(rsIdNo);
        		String rsIdType = rsQuery.get("idType");
        		if(rsIdType == null || "".equals(rsIdType)){
        			rsIdType= "";
        		}
        		five.setIdType(rsIdType);
        		String rsName = rsQuery.get("name");
        		if(rsName == null || "".equals(rsName)){
        			rsName= "";
        		}
        		five.setName(rsName);
        		UserInfo inf = AppContext.getUserInfo();
        		inf.setFiveElements(five);
        		// Writes the changed UserInfo back through setUserInfo.
        		AppContext.setUserInfo(inf);
            }
            List<HashMap<String, Object>> allPolicyList = (List<HashMap<String, Object>>) mapResult.get("allPolicyList");

            // If allPolicyList is absent, the result stays successful but has no payload, and the
            // cache is not replaced.
            if (allPolicyList != null) {
                //获得了新的保单列表 存入 缓存和保单列表
                for (int i = 0; i < allPolicyList.size(); i++) {
                    HashMap<String, Object> itemMap = allPolicyList.get(i);
                    String polType = (String) itemMap.get("custType");
                    String polNo = (String) itemMap.get("polNo");
                    String polName = (String) itemMap.get("polName");
                    String polCode = (String) itemMap.get("polCode");
                    String branchNo = (String) itemMap.get("branchNo");
                    String activeDate = (String) itemMap.get("activeDate");
                    String polStatus = (String) itemMap.get("polStatus");
                    String termCode = (String) itemMap.get("termCode");
                    // Stays empty when the item has no holder entry, and becomes null if the
                    // holder map has no mobile.
                    String phone = "";
                    if(itemMap.containsKey( "holder")){
                    	Map<String,String> map = new HashMap<String,String>();
                    	map = (Map<String, String>) itemMap.get("holder");
                    	phone = map.get("mobile");
                    }
                    
                    // Each insured in ipsnInfos becomes a PolicyProduct that carries only its idNo
                    // and mobile, with every other field empty.
                    List<PolicyProduct> products = new ArrayList<PolicyProduct>();
                    if(itemMap.containsKey("ipsnInfos")){
                    	List<HashMap<String, String>> mapList = new ArrayList<HashMap<String,String>>();
                    	mapList = (List<HashMap<String, String>>) itemMap.get("ipsnInfos");
                    	for(int j=0;j<mapList.size();j++){
                    		String mobile = mapList.get(j).get("mobile");
                    		String idNo = mapList.get(j).get("idNo");
                    		products.add(new PolicyProduct("", "", "", idNo, "", "", mobile, ""));
                    	}
                    }
                    
                    // For server policies the holder's mobile is matched against the insureds; for
                    // the primary policies below, the holder's idNo is used instead.
                    String validity = PolicyContract.findMatchingValue(phone, polType, products);
                    PolicyItem item = new PolicyItem(polName, polNo, polCode, branchNo, activeDate, polStatus, termCode, validity, polType);
                    // Only server policies go into policyList; primary policies go only into the
                    // cache.
                    policyList.add(item);
                    policyCache.put(polNo, item);
                }

                //将老保单列表 存入缓存
                List<PolicyContract> primaryPolicies = SessionData.getPrimaryPolicies();
                // A missing primary list is reported as a network error, and the method returns
                // before the cache is published. policyList already holds the server items by this
                // point.
                if(primaryPolicies == null){
                    result = RequestHelper.createNetworkError();
                    return null;
                }
                for (int i = 0; i < primaryPolicies.size(); i++) {
                    PolicyContract primaryPolicy = primaryPolicies.get(i);
                    List<PolicyProduct> policyProducts = primaryPolicy.getInsureds();
                    // Same early exit for any primary policy without insureds. Items converted
                    // before it are dropped together with the unpublished cache.
                    if (policyProducts == null) {
                        result = RequestHelper.createNetworkError();
                        return null;
                    }
                    String validity = PolicyContract.findMatchingValue(primaryPolicy.getHolder().getIdNo(), primaryPolicy.getCustType(), policyProducts);
                    PolicyItem policyItem = new PolicyItem(primaryPolicy.getProductName(), primaryPolicy.getPolicyNo(), primaryPolicy.getPolCode(),
                            primaryPolicy.getBranchNo(), primaryPolicy.getEffectiveDate(), primaryPolicy.getState(), primaryPolicy.getPolType(),
                            validity, primaryPolicy.getCustType());
                    // A primary policy whose number matches a server policy replaces it in the
                    // cache. For example, server polNo "A1" followed by primary "A1" leaves the
                    // primary item under "A1", while policyList keeps the server item.
                    policyCache.put(primaryPolicy.getPolicyNo(), policyItem);
                }
                
                // Reached only when every primary policy has converted, so the cache is either
                // fully rebuilt or left untouched.
                PolicyOperationActivity.setPolicyCache(policyCache);

                // The payload is the same list object the caller passed to the constructor.
                result.setPayload(policyList);
            }
        }

        return null;
    }

    protected void handleResult(ApiResult result) {
        super.onPostExecute(result);
        progressDialog.dismiss();
        // Ignores the null parameter and reports the field, after the dialog has been dismissed.
        activity.onQueryResult(this.result);
    }

    // overrides super below

    @Override
    protected ApiResult doInBackground(String... params) {
        return loadAllPolicies(params);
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
