/*
 * Fetches the user's policies from the server on a background thread. It turns the response map
 * into PolicyContract and PolicyProduct objects and stores them in SessionData and in the user
 * info held by AppContext. The constructor creates a loading dialog only for query types 1 and 3;
 * onPreExecute shows it and handleResult dismisses it. doInBackground delegates to queryPolicies,
 * which picks the endpoint by whether method is null and the refresh flag by queryType.
 * onPostExecute only closes the dialog, so the SessionData lists are the task's visible output.
 */
package com.daldetro.ebz.policy.task;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.model3.FiveElements;
import com.daldetro.ebz.model3.UserInfo;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.entity.PolicyDetail3;
import com.daldetro.ebz.policy.entity.PolicyProduct;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PolicyAllListTask extends AsyncTask<Void, Void, ApiResult<List<PolicyContract>>> {

	private Activity activity;
	/**1: refreshFlag 为 L，显示加载框 2: refreshFlag 为 H 3: refreshFlag 为 M，显示加载框 */
	private int queryType;
	/**
	 * Query method sent to the server. When null, the task calls queryAllList instead. The values
	 * L and R also decide which SessionData slot receives the parsed list.
	 */
	private String method;
	/**
	 * Created only for query types 1 and 3 and null otherwise, which is why every show and dismiss
	 * repeats the same type check.
	 */
	private RatingDialog progressDialog;
	
	/**
	 * Builds the dialog up front so onPreExecute only has to show it; a type such as 2 gets no
	 * dialog.
	 */
	public PolicyAllListTask(Activity act, int type, String method) {
		this.activity = act;
		this.queryType = type;
		this.method = method;
		
		// 创建加载对话框
		if (type == 1) {
			progressDialog = DialogUtils.createLoadingDialog(act, null);
		} else if (type == 3) {
			progressDialog = DialogUtils.createLoadingDialog(act, null);
		}
	}

	@Override
	protected ApiResult<List<PolicyContract>> doInBackground(Void... params) {
		// Runs on the AsyncTask worker thread, so the network call and the SessionData writes in
		// queryPolicies happen off the UI thread.
		return queryPolicies(params);
	}
	
	/**
	 * The dismiss condition must match the constructor's creation condition, otherwise a type
	 * without a dialog would reach a null progressDialog.
	 */
	protected void handleResult(ApiResult<List<PolicyContract>> result) {
		super.onPostExecute(result);

		if (queryType == 1 || queryType == 3) {
    		progressDialog.dismiss();
    	}
	}
	
	@Override
	protected void onPostExecute(ApiResult<List<PolicyContract>> result) {
		handleResult(result);
	}
		
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		if (queryType == 1) {
			progressDialog.show();
		} else if (queryType == 3) {
			progressDialog.show();
		}
	}
	
	protected ApiResult<List<PolicyContract>> queryPolicies(Void... param) {
		System.out.println("method****"+method);
		ApiResult<List<PolicyContract>> result;
		// A given method goes to queryPolicyByMethod together with the method and the device
		// token. A null method goes to queryAllList with only the refresh flag.
		if(method!=null){
			try {
				// queryType maps to refreshFlag: 1 gives L, 2 gives H, and any other value, not
				// only 3, gives M. For example, type 5 still sends M.
				if(queryType == 1){
					@SuppressWarnings({ "unchecked", "rawtypes" })
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("refreshFlag", "L");
					map.put("method", method);
					map.put("deviceToken", AppContext.getDeviceToken());
					result = RequestHelper.parseResponseToPolicy("mobile/business/policyQuery.do?method=queryPolicyByMethod",
							map);
				} else if (queryType  == 2){
					@SuppressWarnings({ "unchecked", "rawtypes" })
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("refreshFlag", "H");
					map.put("method", method);
					map.put("deviceToken", AppContext.getDeviceToken());
					result = RequestHelper.parseResponseToPolicy("mobile/business/policyQuery.do?method=queryPolicyByMethod",
							map);
				} else {
					@SuppressWarnings({ "unchecked", "rawtypes" })
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("refreshFlag", "M");
					map.put("method", method);
					map.put("deviceToken", AppContext.getDeviceToken());
					result = RequestHelper.parseResponseToPolicy("mobile/business/policyQuery.do?method=queryPolicyByMethod",
							map);
				}
			} catch (IOException e) {
				// A network failure becomes the helper's connection-error result instead of
				// propagating. The success check below then skips all parsing.
				result = RequestHelper.createErrorConnectionResult();
			}		
		} else {
			try {
				if(queryType == 1){
					@SuppressWarnings({ "unchecked", "rawtypes" })
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("refreshFlag", "L");
					result = RequestHelper.parseResponseToPolicy("mobile/business/policyQuery.do?method=queryAllList",
							map);
				} else if (queryType  == 2){
					@SuppressWarnings({ "unchecked", "rawtypes" })
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("refreshFlag", "H");
					result = RequestHelper.parseResponseToPolicy("mobile/business/policyQuery.do?method=queryAllList",
							map);
				} else {
					@SuppressWarnings({ "unchecked", "rawtypes" })
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("refreshFlag", "M");
					result = RequestHelper.parseResponseToPolicy("mobile/business/policyQuery.do?method=queryAllList",
							map);
				}
			} catch (IOException e) {
				result = RequestHelper.createErrorConnectionResult();
			}
		}
		// Parsing happens only on success. A failed result is returned without this method setting
		// a payload.
		if(result.isSuccess()){
			Map<String, Object> map = result.getDataMap();
			List<PolicyContract> policyList = new ArrayList<PolicyContract>();
			List<PolicyProduct> ipsnInfos_ = new ArrayList<PolicyProduct>();
			
			// 客户手机号
			String custMobile = (String) map.get("custMobile");
			// User fields are overwritten only when the server sends a non-empty value, so an
			// absent key keeps what AppContext already held.
			if(!TextUtils.isEmpty(custMobile)){
				AppContext.getUserInfo().setCustMobile(custMobile);
			}
			
			String uLevel = (String) map.get("userLevel");
			
			if(!TextUtils.isEmpty(uLevel)){
				// userLevel arrives as text. Integer.parseInt throws NumberFormatException for
				// non-numeric input such as "A", and nothing here catches it.
				AppContext.getUserInfo().setUserLevel(Integer.parseInt(uLevel));
			}
			
			String bindFlag =(String) map.get("bindFlag");
			if (!TextUtils.isEmpty(bindFlag)) {
				AppContext.getUserInfo().setBindFlag(bindFlag);
			}
			
			String identityAuth =(String) map.get("identityAuth");
			if (!TextUtils.isEmpty(identityAuth)) {
				AppContext.getUserInfo().setIdentityAuth(identityAuth);
			}

			// Null or empty five-element fields are normalized to "". The whole FiveElements
			// object is replaced whenever the map is present.
			Map m=(Map)map.get("fiveElements");
			if(m!=null){
				FiveElements elements=new FiveElements();
				String birthday = (String)m.get("birthday");
				elements.setBirthday((birthday == null || "".equals(birthday)) ? "" : birthday);
				String gender = (String)m.get("gender");
				elements.setGender((gender == null || "".equals(gender)) ? "" : gender);
				String idNo = (String)m.get("idNo");
				elements.setIdNo((idNo == null || "".equals(idNo)) ? "" : idNo);
				String idType = (String)m.get("idType");
				elements.setIdType((idType == null || "".equals(idType)) ? "" : idType);
				String name = (String)m.get("name");
				elements.setName((name == null || "".equals(name)) ? "" : name);
				UserInfo user=AppContext.getUserInfo();
				user.setFiveElements(elements);
				AppContext.setUserInfo(user);
			}
			
			// Top-level insured entries become the endorsements list. Each local is reassigned on
			// every iteration, and a missing key assigns null, so no value carries over from a
			// previous entry.
			List list = (List) map.get("ipsnInfos");
			String birthday = "";
			String custNo = "";
			String gender = "";
			String idNo = "";
			String idType = "";
			String ipsnOrder = "";
			String mobile = "";
			String name = "";
			if(list != null && list.size()>0){
				for(int i=0;i<list.size();i++){
					m = (Map) list.get(i);
					birthday = (String) m.get("birthday");
					custNo = (String)m.get("custNo");
					gender = (String)m.get("gender");
					idNo = (String)m.get("idNo");
					idType = (String)m.get("idType");
					ipsnOrder = (String)m.get("ipsnOrder");
					mobile = (String)m.get("mobile");
					name = (String)m.get("name");
					ipsnInfos_.add(new PolicyProduct(birthday, custNo, gender, idNo, idType, ipsnOrder, mobile, name));
				}
			}
			// Each element of list becomes one PolicyContract, reusing the same locals, which are
			// reassigned per entry.
			list = (List) map.get("list");
			String branchNo = "";
			String chargeFlag = "";
			String polType = "";
			String salesClerkNo = "";
			String stateName = "";
			String custType = "";
			String fenhongFlag = "";
			String polCode = "";
			String state = "";
			String toulianFlag = "";
			String polNo = "";
			String mdfItrvl = "";
			String wannengFlag = "";
			String sysName = "";
			String canCharge = "";
			String effDate = "";
			String polName = "";
			String isBanded = "";
			if(list != null && list.size()>0){
				for(int i=0;i<list.size();i++){
					m = (Map) list.get(i);
					isBanded = (String) m.get("isBanded");
					// Boolean.valueOf gives true only for "true" in any letter case. Null, "1" or
					// "Y" all give false; the same rule applies to chargeFlag and canCharge.
					boolean isBanded_ = Boolean.valueOf(isBanded);
					chargeFlag = (String)m.get("chargeFlag");
					boolean isChargeFlag = Boolean.valueOf(chargeFlag);
					effDate = (String)m.get("effDate");
					polName = (String)m.get("polName");
					polNo = (String)m.get("polNo");
					polType = (String)m.get("polType");
					state = (String)m.get("state");
					stateName = (String)m.get("stateName");
					custType = (String)m.get("custType");
					mdfItrvl = (String)m.get("mdfItrvl");
					salesClerkNo = (String)m.get("salesClerkNo");
					canCharge = (String)m.get("canCharge");
					boolean canCharge_ = Boolean.valueOf(canCharge);
					polCode = (String)m.get("polCode");
					branchNo = (String)m.get("branchNo");
					sysName = (String)m.get("sysName");
					wannengFlag = (String)m.get("wannengFlag");
					fenhongFlag = (String)m.get("fenhongFlag");
					toulianFlag = (String)m.get("toulianFlag");
					List<PolicyProduct> ipsnInfos = new ArrayList<PolicyProduct>();
					// Every policy entry needs an ipsnInfos list whose items are HashMap
					// instances, because the list is sized and its items are cast without checks.
					List ls = (List)((Map)list.get(i)).get("ipsnInfos");
					for(int q=0;q<ls.size();q++){
						HashMap ipsnInfo = (HashMap) ls.get(q);
						birthday = (String) ipsnInfo.get("birthday");
						custNo = (String)ipsnInfo.get("custNo");
						gender = (String)ipsnInfo.get("gender");
						idNo = (String)ipsnInfo.get("idNo");
						idType = (String)ipsnInfo.get("idType");
						ipsnOrder = (String)ipsnInfo.get("ipsnOrder");
						mobile = (String)ipsnInfo.get("mobile");
						name = (String)ipsnInfo.get("name");
						ipsnInfos.add(new PolicyProduct(birthday, custNo, gender, idNo, idType, ipsnOrder, mobile, name));
					}
					// holderInfo must be present for every entry. Its seven fields fill
					// PolicyDetail3, and the remaining constructor arguments are empty strings.
					Map holderInfo = (Map)((Map)list.get(i)).get("holderInfo");
					idType = (String) holderInfo.get("idType");
					name = (String) holderInfo.get("name");
					gender = (String) holderInfo.get("gender");
					mobile = (String) holderInfo.get("mobile");
					birthday = (String) holderInfo.get("birthday");
					idNo = (String) holderInfo.get("idNo");
					custNo = (String) holderInfo.get("custNo");
					PolicyDetail3 holderInfo_ = new PolicyDetail3("",birthday,"","",gender,"",idNo
							,idType,mobile,name,"","","",custNo);
					PolicyContract policyContract = new PolicyContract(isBanded_, isChargeFlag, effDate,
							polName, polNo, polType, state, stateName, canCharge_, custType, mdfItrvl, 
							salesClerkNo, polCode, branchNo, sysName, ipsnInfos, holderInfo_,wannengFlag,toulianFlag,fenhongFlag);
					policyList.add(policyContract);
				}
			}
			// The current city is cleared on every successful query and refilled from outOfRefresh
			// only for type 2. Other types therefore always leave it empty.
			SessionData.setCurrentCity("");
			if (queryType == 2) {
				String outOfRefresh = (String) map.get("outOfRefresh");

				if (outOfRefresh != null && !"".equals(outOfRefresh) ) {
					SessionData.setCurrentCity(outOfRefresh);
				} else {
					SessionData.setCurrentCity("");
				}
			}
			
			// The same policyList object goes to the primary and secondary setters and to one slot
			// chosen by method: L to lapsed, R to stopped, and anything else, including a null
			// method, to pending.
			SessionData.setPrimaryPolicies(policyList);
			SessionData.setSecondaryPolicies(policyList);
			if (method != null && method.equals("L")) {
				SessionData.setLapsedPolicies(policyList);
			} else if(method!=null && method.equals("R")){
				SessionData.setStoppedPolicies(policyList);
			}
			else{
				SessionData.setPendingPolicies(policyList);
			}
			// Endorsements come from the top-level ipsnInfos, not from the per-policy insured
			// lists built in the loop above.
			SessionData.setEndorsements(ipsnInfos_);
			result.setPayload(policyList);
		}
		return result;
	}

}
