/*
 * Queries the user's policies by method on a background thread and parses the server's data map
 * into PolicyContract and PolicyProduct objects. It stores them in SessionData and in AppContext's
 * user info, then passes the result to a StepOneResultCallback. The constructor creates a loading
 * dialog for query types 1 and 3, and onPreExecute shows it. handleResult dismisses the dialog
 * before invoking the callback on the UI thread. Every request goes to queryPolicyByMethod; a null
 * method is sent as Q.
 */
package com.daldetro.ebz.policy.task;

import android.content.Context;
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

public class PolicyQueryByMethodTask extends
		AsyncTask<Void, Void, ApiResult<List<PolicyContract>>> {
	/** 1: refreshFlag 为 L，显示加载框 2: refreshFlag 为 H 3: refreshFlag 为 M，显示加载框 */
	private int queryType;
	/**
	 * Query method sent to the server. Null is replaced by Q in the request, and L or R decides
	 * which SessionData slot receives the parsed list.
	 */
	private String method;
	private Context context;
	/**
	 * Exists only for query types 1 and 3; other types leave it null, so show and dismiss repeat
	 * the same type check.
	 */
	private RatingDialog progressDialog;
	/**
	 * Receives every finished result, whether success, server failure or connection error, after
	 * the dialog is closed.
	 */
	private StepOneResultCallback callback;

	/**
	 * The callback must be non-null, because handleResult calls it unconditionally once the task
	 * finishes.
	 */
	public PolicyQueryByMethodTask(Context ctx, StepOneResultCallback callback,
			int type, String method) {
		this.context = ctx;
		this.queryType = type;
		this.method = method;
		this.callback = callback;

		// 创建加载对话框
		if (type == 1) {
			progressDialog = DialogUtils.createLoadingDialog(ctx, null);
		} else if (type == 3) {
			progressDialog = DialogUtils.createLoadingDialog(ctx, null);
		}
	}

	@Override
	protected ApiResult<List<PolicyContract>> doInBackground(Void... params) {
		// Runs on the worker thread, so the network request and all SessionData and AppContext
		// writes in queryPolicies happen off the UI thread.
		return queryPolicies(params);
	}

	/**
	 * Closes the dialog first. The callback then receives the same result object, which may be a
	 * connection-error result or one whose payload was never set.
	 */
	protected void handleResult(ApiResult<List<PolicyContract>> result) {
		super.onPostExecute(result);

		if (queryType == 1 || queryType == 3) {
			progressDialog.dismiss();
		}

		callback.onResult(result);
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

	/**
	 * method 为查询方式，为空时按 Q 查询；L 与 R 的结果另行保存
	 **/
	protected ApiResult<List<PolicyContract>> queryPolicies(Void... param) {
		// Assigned on every branch below, either from the helper's parsed response or from the
		// connection-error result.
		ApiResult<List<PolicyContract>> result;
		// A given method is forwarded as is, while a null method is sent as "Q". Both paths call
		// queryPolicyByMethod, so the same response shape is parsed afterwards.
		if (method != null) {
			try {
				// refreshFlag follows queryType: 1 sends L, 2 sends H, and any other value sends
				// M. For example, type 0 and type 3 both produce M.
				if (queryType == 1) {
					@SuppressWarnings({ "unchecked", "rawtypes" })
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("refreshFlag", "L");
					map.put("method", method);
					map.put("deviceToken", AppContext.getDeviceToken());
					result = RequestHelper
							.parseResponseToPolicy(
									"mobile/business/policyQuery.do?method=queryPolicyByMethod",
									map);
				} else if (queryType == 2) {
					@SuppressWarnings({ "unchecked", "rawtypes" })
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("refreshFlag", "H");
					map.put("method", method);
					map.put("deviceToken", AppContext.getDeviceToken());
					result = RequestHelper
							.parseResponseToPolicy(
									"mobile/business/policyQuery.do?method=queryPolicyByMethod",
									map);
				} else {
					@SuppressWarnings({ "unchecked", "rawtypes" })
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("refreshFlag", "M");
					map.put("method", method);
					result = RequestHelper
							.parseResponseToPolicy(
									"mobile/business/policyQuery.do?method=queryPolicyByMethod",
									map);
				}
			} catch (IOException e) {
				// An IOException becomes the helper's connection-error result, which bypasses
				// parsing but still reaches the callback.
				result = RequestHelper.createErrorConnectionResult();
			}
		} else {
			try {
				if (queryType == 1) {
					@SuppressWarnings({ "unchecked", "rawtypes" })
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("refreshFlag", "L");
					map.put("method", "Q");
					map.put("deviceToken", AppContext.getDeviceToken());
					result = RequestHelper
							.parseResponseToPolicy(
									"mobile/business/policyQuery.do?method=queryPolicyByMethod",
									map);
				} else if (queryType == 2) {
					@SuppressWarnings({ "unchecked", "rawtypes" })
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("refreshFlag", "H");
					map.put("method", "Q");
					map.put("deviceToken", AppContext.getDeviceToken());
					result = RequestHelper
							.parseResponseToPolicy(
									"mobile/business/policyQuery.do?method=queryPolicyByMethod",
									map);
				} else {
					@SuppressWarnings({ "unchecked", "rawtypes" })
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("refreshFlag", "M");
					map.put("method", "Q");
					map.put("deviceToken", AppContext.getDeviceToken());
					result = RequestHelper
							.parseResponseToPolicy(
									"mobile/business/policyQuery.do?method=queryPolicyByMethod",
									map);
				}
			} catch (IOException e) {
				result = RequestHelper.createErrorConnectionResult();
			}

		}
		// If result is null, nothing is parsed and null is what handleResult passes to the
		// callback.
		if (result != null) {
			if (result.isSuccess()) {
				Map<String, Object> map = result.getDataMap();
				List<PolicyContract> policyList = new ArrayList<PolicyContract>();
				List<PolicyProduct> ipsnInfos_ = new ArrayList<PolicyProduct>();
				
				// 客户手机号
				String custMobile = (String) map.get("custMobile");
				// Each user field is written only when the response carries a non-empty value, so
				// missing keys keep the earlier AppContext values.
				if(!TextUtils.isEmpty(custMobile)){
					AppContext.getUserInfo().setCustMobile(custMobile);
				}
				
				String uLevel = (String) map.get("userLevel");
				
				if(!TextUtils.isEmpty(uLevel)){
					// Integer.parseInt throws NumberFormatException for non-numeric text, and
					// nothing in this method catches it.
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

				// A present fiveElements map replaces the whole FiveElements object, with null or
				// empty fields stored as "". For example, a missing gender key stores an empty
				// gender.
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
				
				// Top-level insured entries build the endorsements list. Every local is reassigned
				// per entry, and a missing key assigns null rather than keeping the previous
				// entry's value.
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
				// Each element of list yields one PolicyContract. The isBanded, chargeFlag and
				// canCharge strings go through Boolean.valueOf, so only "true" in any case gives
				// true, and null gives false.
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
						// Every policy entry needs an ipsnInfos list of HashMap items, since the
						// list is sized and its items are cast without checks.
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
						// holderInfo must be present for every entry. It fills seven PolicyDetail3
						// arguments, and the rest are empty strings.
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
				
				// Only type 2 touches the current city: a non-empty outOfRefresh is stored,
				// otherwise the value is cleared. Types 1 and 3 leave the earlier value in place.
				if (queryType == 2) {
					String outOfRefresh = (String) map.get("outOfRefresh");

					if (outOfRefresh != null && !"".equals(outOfRefresh) ) {
						SessionData.setCurrentCity(outOfRefresh);
					} else {
						SessionData.setCurrentCity("");
					}
				}
				
				// One policyList object goes to the primary and secondary setters and to one slot
				// chosen by method: L to lapsed, R to stopped, anything else to pending. A null
				// method was sent as Q, so its results land in pending.
				SessionData.setPrimaryPolicies(policyList);
				SessionData.setSecondaryPolicies(policyList);
				if (method != null && method.equals("L")) {
					SessionData.setLapsedPolicies(policyList);
				} else if (method != null && method.equals("R")) {
					SessionData.setStoppedPolicies(policyList);
				} else {
					SessionData.setPendingPolicies(policyList);
				}
				// Endorsements come from the top-level ipsnInfos, not from the per-policy insured
				// lists built in the loop.
				SessionData.setEndorsements(ipsnInfos_);
				// The payload is set only on success, so callbacks receiving a failed result get
				// no policy list from this method.
				result.setPayload(policyList);
			}
		}
		return result;
	}
}
